package com.renmeza.module_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.module_base.R;

/**
 * View binding for the chat_social_contact_title_bar_middle layout: the chat title: name, certified mark, typing status.
 */
public final class ChatSocialContactTitleBarMiddleBinding implements ViewBinding {
  /**
   * The root is held as a LinearLayout and bind casts to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView certifiedIcon;

  @NonNull
  public final TextView statusText;

  private ChatSocialContactTitleBarMiddleBinding(@NonNull LinearLayout rootView, @NonNull TextView nameText, @NonNull ImageView certifiedIcon, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.certifiedIcon = certifiedIcon;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatSocialContactTitleBarMiddleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are dropped; sizing then depends on
    // where the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatSocialContactTitleBarMiddleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is handled below so inflate returns the
    // title root.
    View root = inflater.inflate(R.layout.chat_social_contact_title_bar_middle, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatSocialContactTitleBarMiddleBinding bind(@NonNull View rootView) {
    int id;
    // The title needs all three views. A missing one ends the block with id naming it.
    missingId: {
      id = R.id.tv_title_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.iv_certified;
      ImageView certifiedIcon = ViewBindings.findChildViewById(rootView, id);
      if (certifiedIcon == null) {
        break missingId;
      }

      // Field names differ from the ids: nameText reads tv_title_name and statusText reads
      // tv_title_status.
      id = R.id.tv_title_status;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // Any root other than a LinearLayout fails this cast with ClassCastException.
      return new ChatSocialContactTitleBarMiddleBinding((LinearLayout) rootView, nameText, certifiedIcon, statusText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
