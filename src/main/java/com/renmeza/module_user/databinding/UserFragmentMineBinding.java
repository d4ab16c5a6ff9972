/*
 * Gives typed access to the mine screen layout, user_fragment_mine, with a RelativeLayout root and
 * twenty required child views. inflate creates the tree and, if asked, adds it to a parent before
 * calling bind. bind looks up every child by id in the order the fields are declared and stops at
 * the first one absent, throwing with its resource name. When all are present, it builds an
 * immutable holder. Callers read the public final fields directly; nothing in the class changes
 * them after construction.
 */
package com.renmeza.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.module_common.view.FormatTextView;
import com.renmeza.module_common.view.RoundImageView;

import com.renmeza.module_base.R;

public final class UserFragmentMineBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RoundImageView ivMineHead;

  @NonNull
  public final ImageView ivMineMessage;

  @NonNull
  public final ImageView ivMineSetting;

  @NonNull
  public final ImageView ivMineVipLabel;

  @NonNull
  public final LinearLayout llMineDiamondCard;

  @NonNull
  public final LinearLayout llMineMyGiftCard;

  @NonNull
  public final LinearLayout llMineNickname;

  @NonNull
  public final LinearLayout llMineSign;

  @NonNull
  public final LinearLayout llMineVipCard;

  @NonNull
  public final LinearLayout llMineVisitorsCard;

  @NonNull
  public final RelativeLayout rlMineHead;

  @NonNull
  public final FormatTextView tvMineDeadline;

  @NonNull
  public final AppCompatTextView tvMineDiamondCard;

  @NonNull
  public final AppCompatTextView tvMineMyGiftCard;

  @NonNull
  public final TextView tvMineNickname;

  @NonNull
  public final TextView tvMineSign;

  @NonNull
  public final AppCompatTextView tvMineVipCard;

  @NonNull
  public final AppCompatTextView tvMineVisitorsCard;

  @NonNull
  public final TextView tvSign;

  /**
   * Typed as plain View, so any widget carrying the view_status id satisfies the lookup.
   */
  @NonNull
  public final View viewStatus;

  /**
   * Arguments are positional and many share a type: six LinearLayouts, four AppCompatTextViews,
   * three ImageViews and three TextViews. Reordering two of the same type would compile and
   * silently bind the wrong views, so this signature and the call in bind must change together.
   */
  public UserFragmentMineBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundImageView ivMineHead, @NonNull ImageView ivMineMessage,
      @NonNull ImageView ivMineSetting, @NonNull ImageView ivMineVipLabel,
      @NonNull LinearLayout llMineDiamondCard, @NonNull LinearLayout llMineMyGiftCard,
      @NonNull LinearLayout llMineNickname, @NonNull LinearLayout llMineSign,
      @NonNull LinearLayout llMineVipCard, @NonNull LinearLayout llMineVisitorsCard,
      @NonNull RelativeLayout rlMineHead, @NonNull FormatTextView tvMineDeadline,
      @NonNull AppCompatTextView tvMineDiamondCard, @NonNull AppCompatTextView tvMineMyGiftCard,
      @NonNull TextView tvMineNickname, @NonNull TextView tvMineSign,
      @NonNull AppCompatTextView tvMineVipCard, @NonNull AppCompatTextView tvMineVisitorsCard,
      @NonNull TextView tvSign, @NonNull View viewStatus) {
    this.rootView = rootView;
    this.ivMineHead = ivMineHead;
    this.ivMineMessage = ivMineMessage;
    this.ivMineSetting = ivMineSetting;
    this.ivMineVipLabel = ivMineVipLabel;
    this.llMineDiamondCard = llMineDiamondCard;
    this.llMineMyGiftCard = llMineMyGiftCard;
    this.llMineNickname = llMineNickname;
    this.llMineSign = llMineSign;
    this.llMineVipCard = llMineVipCard;
    this.llMineVisitorsCard = llMineVisitorsCard;
    this.rlMineHead = rlMineHead;
    this.tvMineDeadline = tvMineDeadline;
    this.tvMineDiamondCard = tvMineDiamondCard;
    this.tvMineMyGiftCard = tvMineMyGiftCard;
    this.tvMineNickname = tvMineNickname;
    this.tvMineSign = tvMineSign;
    this.tvMineVipCard = tvMineVipCard;
    this.tvMineVisitorsCard = tvMineVisitorsCard;
    this.tvSign = tvSign;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for building a detached tree. With no parent, the root's own layout parameters from
   * the XML are not resolved against any container.
   */
  @NonNull
  public static UserFragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserFragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when a parent is given, so the inflater returns the
    // layout root itself. Adding the view to the parent is left to the check below.
    View root = inflater.inflate(R.layout.user_fragment_mine, parent, false);
    // addView runs only on request. A true flag with a null parent fails with a
    // NullPointerException at this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return UserFragmentMineBinding.bind(root);
  }

  /**
   * Works on any view tree whose root is a RelativeLayout containing all twenty ids, not only one
   * produced by inflate. Each lookup is typed by the local variable it is assigned to.
   */
  @NonNull
  public static UserFragmentMineBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block early skips the constructor call and falls through to the error path. For
    // example, if iv_mine_head through tv_mine_nickname are all found but tv_mine_sign is not, the
    // block exits there with id set to R.id.tv_mine_sign. That id is what gets reported, and the
    // later lookups never run.
    missingId: {
      id = R.id.iv_mine_head;
      RoundImageView ivMineHead = ViewBindings.findChildViewById(rootView, id);
      if (ivMineHead == null) {
        break missingId;
      }

      id = R.id.iv_mine_message;
      ImageView ivMineMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivMineMessage == null) {
        break missingId;
      }

      id = R.id.iv_mine_setting;
      ImageView ivMineSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivMineSetting == null) {
        break missingId;
      }

      id = R.id.iv_mine_vip_label;
      ImageView ivMineVipLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivMineVipLabel == null) {
        break missingId;
      }

      id = R.id.ll_mine_diamond_card;
      LinearLayout llMineDiamondCard = ViewBindings.findChildViewById(rootView, id);
      if (llMineDiamondCard == null) {
        break missingId;
      }

      id = R.id.ll_mine_my_gift_card;
      LinearLayout llMineMyGiftCard = ViewBindings.findChildViewById(rootView, id);
      if (llMineMyGiftCard == null) {
        break missingId;
      }

      id = R.id.ll_mine_nickname;
      LinearLayout llMineNickname = ViewBindings.findChildViewById(rootView, id);
      if (llMineNickname == null) {
        break missingId;
      }

      id = R.id.ll_mine_sign;
      LinearLayout llMineSign = ViewBindings.findChildViewById(rootView, id);
      if (llMineSign == null) {
        break missingId;
      }

      id = R.id.ll_mine_vip_card;
      LinearLayout llMineVipCard = ViewBindings.findChildViewById(rootView, id);
      if (llMineVipCard == null) {
        break missingId;
      }

      id = R.id.ll_mine_visitors_card;
      LinearLayout llMineVisitorsCard = ViewBindings.findChildViewById(rootView, id);
      if (llMineVisitorsCard == null) {
        break missingId;
      }

      id = R.id.rl_mine_head;
      RelativeLayout rlMineHead = ViewBindings.findChildViewById(rootView, id);
      if (rlMineHead == null) {
        break missingId;
      }

      id = R.id.tv_mine_deadline;
      FormatTextView tvMineDeadline = ViewBindings.findChildViewById(rootView, id);
      if (tvMineDeadline == null) {
        break missingId;
      }

      id = R.id.tv_mine_diamond_card;
      AppCompatTextView tvMineDiamondCard = ViewBindings.findChildViewById(rootView, id);
      if (tvMineDiamondCard == null) {
        break missingId;
      }

      id = R.id.tv_mine_my_gift_card;
      AppCompatTextView tvMineMyGiftCard = ViewBindings.findChildViewById(rootView, id);
      if (tvMineMyGiftCard == null) {
        break missingId;
      }

      id = R.id.tv_mine_nickname;
      TextView tvMineNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvMineNickname == null) {
        break missingId;
      }

      id = R.id.tv_mine_sign;
      TextView tvMineSign = ViewBindings.findChildViewById(rootView, id);
      if (tvMineSign == null) {
        break missingId;
      }

      id = R.id.tv_mine_vip_card;
      AppCompatTextView tvMineVipCard = ViewBindings.findChildViewById(rootView, id);
      if (tvMineVipCard == null) {
        break missingId;
      }

      id = R.id.tv_mine_visitors_card;
      AppCompatTextView tvMineVisitorsCard = ViewBindings.findChildViewById(rootView, id);
      if (tvMineVisitorsCard == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      // Last of the twenty lookups. Reaching the constructor below means every earlier check
      // passed.
      id = R.id.view_status;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a RelativeLayout, even when
      // every child id was found.
      return new UserFragmentMineBinding((RelativeLayout) rootView, ivMineHead, ivMineMessage,
          ivMineSetting, ivMineVipLabel, llMineDiamondCard, llMineMyGiftCard, llMineNickname,
          llMineSign, llMineVipCard, llMineVisitorsCard, rlMineHead, tvMineDeadline,
          tvMineDiamondCard, tvMineMyGiftCard, tvMineNickname, tvMineSign, tvMineVipCard,
          tvMineVisitorsCard, tvSign, viewStatus);
    }
    // Only reached by a break, so id always holds the id of the first missing view. Its resource
    // name is appended to a fixed prefix and thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
