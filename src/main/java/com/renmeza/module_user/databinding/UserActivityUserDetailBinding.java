/*
 * Binds the user detail screen layout, whose root is a RelativeLayout, into typed references to
 * its children. Four of the children are sub-layouts, and each is wrapped in its own binding
 * class. Callers either inflate the layout through one of the inflate overloads or pass an already
 * inflated root to bind. Both paths end in bind, which looks up each child by id in a fixed order
 * and either builds the binding or throws at the first id it cannot find. The header, card, info
 * and menu bindings run their own bind as soon as their container is found.
 */
package com.renmeza.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.renmeza.module_common.view.EmptyView;

import com.renmeza.module_base.R;

public final class UserActivityUserDetailBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final UserActivityUserDetailHeaderBinding headerLayout;

  @NonNull
  public final SVGAImageView giftAnimView;

  @NonNull
  public final UserActivityUserDetailCardBinding pagerLayout;

  @NonNull
  public final UserActivityUserDetailInfoBinding infoLayout;

  @NonNull
  public final UserActivityUserDetailMorePropupBinding menuLayout;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Stores each view as given and checks nothing itself; only bind ensures none is null. The
   * parameters carry the layout id names (flHeader, ivSvg, llCard, llInfo, llMorePopup), while the
   * fields are named headerLayout, giftAnimView, pagerLayout, infoLayout and menuLayout, so match
   * them by position.
   */
  public UserActivityUserDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull EmptyView emptyView, @NonNull UserActivityUserDetailHeaderBinding flHeader,
      @NonNull SVGAImageView ivSvg, @NonNull UserActivityUserDetailCardBinding llCard,
      @NonNull UserActivityUserDetailInfoBinding llInfo,
      @NonNull UserActivityUserDetailMorePropupBinding llMorePopup,
      @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.headerLayout = flHeader;
    this.giftAnimView = ivSvg;
    this.pagerLayout = llCard;
    this.infoLayout = llInfo;
    this.menuLayout = llMorePopup;
    this.scrollView = scrollView;
  }

  /**
   * Returns the same RelativeLayout that bind cast from its argument, so this is the view to set
   * as content or add to a parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a parent and stays detached.
   */
  @NonNull
  public static UserActivityUserDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is handed to the inflater only so it can build layout params, and the inflater is
   * always told not to attach. Attaching is done here by addView, so attachToParent true with a
   * null parent throws a NullPointerException from addView.
   */
  @NonNull
  public static UserActivityUserDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_activity_user_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityUserDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup stores its id in id before searching, so after a break id names the view that
    // failed. For example, if both iv_svg and scroll_view are absent, the break happens at iv_svg
    // and that is the name reported.
    missingId: {
      id = R.id.empty_view;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.fl_header;
      View flHeader = ViewBindings.findChildViewById(rootView, id);
      if (flHeader == null) {
        break missingId;
      }
      // Binding the header here means anything thrown by its own bind leaves this method before
      // iv_svg or any later id is checked.
      UserActivityUserDetailHeaderBinding binding_flHeader = UserActivityUserDetailHeaderBinding.bind(flHeader);

      id = R.id.iv_svg;
      SVGAImageView ivSvg = ViewBindings.findChildViewById(rootView, id);
      if (ivSvg == null) {
        break missingId;
      }

      id = R.id.ll_card;
      View llCard = ViewBindings.findChildViewById(rootView, id);
      if (llCard == null) {
        break missingId;
      }
      UserActivityUserDetailCardBinding binding_llCard = UserActivityUserDetailCardBinding.bind(llCard);

      id = R.id.ll_info;
      View llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }
      UserActivityUserDetailInfoBinding binding_llInfo = UserActivityUserDetailInfoBinding.bind(llInfo);

      id = R.id.ll_more_popup;
      View llMorePopup = ViewBindings.findChildViewById(rootView, id);
      if (llMorePopup == null) {
        break missingId;
      }
      UserActivityUserDetailMorePropupBinding binding_llMorePopup = UserActivityUserDetailMorePropupBinding.bind(llMorePopup);

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout; a root of another type raises
      // ClassCastException rather than the missing-view error.
      return new UserActivityUserDetailBinding((RelativeLayout) rootView, emptyView,
          binding_flHeader, ivSvg, binding_llCard, binding_llInfo, binding_llMorePopup,
          scrollView);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view instead of giving an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
