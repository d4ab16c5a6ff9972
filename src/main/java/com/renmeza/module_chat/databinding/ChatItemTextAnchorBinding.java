package com.renmeza.module_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.module_common.view.RoundImageView;
import com.renmeza.module_base.R;

/**
 * View binding for the chat_item_text_anchor layout: a text from the peer with its translation.
 */
public final class ChatItemTextAnchorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from R.id.tv_msgComingTime, shared with the other peer and own items.
   */
  @NonNull
  public final TextView time;

  @NonNull
  public final RoundImageView avatar;

  @NonNull
  public final TextView tvContent;

  /**
   * The divider, translation text, its progress bar and the translate icon are all required. A
   * layout without the translation views cannot bind.
   */
  @NonNull
  public final View vDivider;

  @NonNull
  public final TextView tvTranslation;

  @NonNull
  public final ProgressBar pbTranslation;

  @NonNull
  public final ImageView ivTranslate;

  /**
   * Only bind creates instances, after all seven child lookups have succeeded.
   */
  private ChatItemTextAnchorBinding(@NonNull LinearLayout rootView, @NonNull TextView time, @NonNull RoundImageView avatar, @NonNull TextView tvContent, @NonNull View vDivider, @NonNull TextView tvTranslation, @NonNull ProgressBar pbTranslation, @NonNull ImageView ivTranslate) {
    this.rootView = rootView;
    this.time = time;
    this.avatar = avatar;
    this.tvContent = tvContent;
    this.vDivider = vDivider;
    this.tvTranslation = tvTranslation;
    this.pbTranslation = pbTranslation;
    this.ivTranslate = ivTranslate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemTextAnchorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach set to false so the parent's layout params apply. A true attachToParent
   * needs a non-null parent.
   */
  @NonNull
  public static ChatItemTextAnchorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_item_text_anchor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order. Only the first missing view is reported, because the search stops
   * there.
   */
  @NonNull
  public static ChatItemTextAnchorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_msgComingTime;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RoundImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      id = R.id.tv_translation;
      TextView tvTranslation = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslation == null) {
        break missingId;
      }

      id = R.id.pb_translation;
      ProgressBar pbTranslation = ViewBindings.findChildViewById(rootView, id);
      if (pbTranslation == null) {
        break missingId;
      }

      id = R.id.iv_translate;
      ImageView ivTranslate = ViewBindings.findChildViewById(rootView, id);
      if (ivTranslate == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if the layout's root is of another type.
      return new ChatItemTextAnchorBinding((LinearLayout) rootView, time, avatar, tvContent, vDivider, tvTranslation, pbTranslation, ivTranslate);
    }
    // Throws Resources.NotFoundException in place of the message if the id is not in these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
