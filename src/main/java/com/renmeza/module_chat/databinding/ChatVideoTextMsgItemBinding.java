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

import com.renmeza.module_base.R;

/**
 * View binding for the chat_video_text_msg_item layout: one text message over a call, with translation and warning.
 */
public final class ChatVideoTextMsgItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView nameSuffixText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final View translateDivider;

  @NonNull
  public final TextView translateText;

  @NonNull
  public final ProgressBar translateLoading;

  @NonNull
  public final ImageView translateButton;

  @NonNull
  public final LinearLayout warnLayout;

  @NonNull
  public final TextView warnText;

  @NonNull
  public final ImageView failed;

  @NonNull
  public final ProgressBar sending;

  /**
   * Private: only bind creates it, after checking all eleven views. Adjacent parameters of the
   * same type (two ProgressBars, several TextViews) must not be swapped.
   */
  private ChatVideoTextMsgItemBinding(@NonNull LinearLayout rootView, @NonNull TextView nameText, @NonNull TextView nameSuffixText, @NonNull TextView contentText, @NonNull View translateDivider, @NonNull TextView translateText, @NonNull ProgressBar translateLoading, @NonNull ImageView translateButton, @NonNull LinearLayout warnLayout, @NonNull TextView warnText, @NonNull ImageView failed, @NonNull ProgressBar sending) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.nameSuffixText = nameSuffixText;
    this.contentText = contentText;
    this.translateDivider = translateDivider;
    this.translateText = translateText;
    this.translateLoading = translateLoading;
    this.translateButton = translateButton;
    this.warnLayout = warnLayout;
    this.warnText = warnText;
    this.failed = failed;
    this.sending = sending;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatVideoTextMsgItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatVideoTextMsgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When the parent is a RecyclerView, pass attachToParent false. The list adds rows itself and
    // rejects a view that already has a parent.
    View root = inflater.inflate(R.layout.chat_video_text_msg_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every view is required, including the translation, warning and sending views. A layout missing
   * any of them throws here, naming the first missing ID.
   */
  @NonNull
  public static ChatVideoTextMsgItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Field names differ from the IDs (tv_name becomes nameText, iv_failed becomes failed,
      // pb_sending becomes sending). Match by ID when changing the layout.
      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_name_suffix;
      TextView nameSuffixText = ViewBindings.findChildViewById(rootView, id);
      if (nameSuffixText == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      // Looked up as a plain View, so any view type under this ID is accepted.
      id = R.id.v_translate_divider;
      View translateDivider = ViewBindings.findChildViewById(rootView, id);
      if (translateDivider == null) {
        break missingId;
      }

      id = R.id.tv_translate;
      TextView translateText = ViewBindings.findChildViewById(rootView, id);
      if (translateText == null) {
        break missingId;
      }

      id = R.id.pb_translate;
      ProgressBar translateLoading = ViewBindings.findChildViewById(rootView, id);
      if (translateLoading == null) {
        break missingId;
      }

      id = R.id.iv_translate;
      ImageView translateButton = ViewBindings.findChildViewById(rootView, id);
      if (translateButton == null) {
        break missingId;
      }

      id = R.id.ll_warn;
      LinearLayout warnLayout = ViewBindings.findChildViewById(rootView, id);
      if (warnLayout == null) {
        break missingId;
      }

      id = R.id.tv_warn;
      TextView warnText = ViewBindings.findChildViewById(rootView, id);
      if (warnText == null) {
        break missingId;
      }

      id = R.id.iv_failed;
      ImageView failed = ViewBindings.findChildViewById(rootView, id);
      if (failed == null) {
        break missingId;
      }

      id = R.id.pb_sending;
      ProgressBar sending = ViewBindings.findChildViewById(rootView, id);
      if (sending == null) {
        break missingId;
      }

      // All eleven lookups succeeded.
      return new ChatVideoTextMsgItemBinding((LinearLayout) rootView, nameText, nameSuffixText, contentText, translateDivider, translateText, translateLoading, translateButton, warnLayout, warnText, failed, sending);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
