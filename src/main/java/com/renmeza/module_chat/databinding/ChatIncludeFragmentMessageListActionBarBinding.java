/*
 * Wraps the root of the chat_include_fragment_message_list_action_bar layout, which has no child
 * views bound by id, so the binding holds only its LinearLayout root. It is created through
 * inflate, or through bind when the layout is included in another layout, as
 * ChatFragmentMessageListBinding does.
 */
package com.renmeza.module_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renmeza.module_base.R;

public final class ChatIncludeFragmentMessageListActionBarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ChatIncludeFragmentMessageListActionBarBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatIncludeFragmentMessageListActionBarBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, because addView is called on it after
   * inflation.
   */
  @NonNull
  public static ChatIncludeFragmentMessageListActionBarBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_include_fragment_message_list_action_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatIncludeFragmentMessageListActionBarBinding bind(@NonNull View rootView) {
    // Checks for null explicitly, because bind looks up no children whose failure would otherwise
    // catch a bad root; the message is the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new ChatIncludeFragmentMessageListActionBarBinding((LinearLayout) rootView);
  }
}
