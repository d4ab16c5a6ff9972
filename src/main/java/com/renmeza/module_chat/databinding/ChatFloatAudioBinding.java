/*
 * Holds references to the chat_float_audio layout: its LinearLayout root, a child LinearLayout
 * with id ll_in, and the root again under the field wrapper. inflate inflates the layout and calls
 * bind. bind looks up only ll_in, so that is the one id that can cause the NullPointerException
 * naming a missing view.
 */
package com.renmeza.module_chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.module_base.R;

public final class ChatFloatAudioBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llIn;

  /**
   * Same object as rootView, because bind fills both fields from the root.
   */
  @NonNull
  public final LinearLayout wrapper;

  public ChatFloatAudioBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llIn,
      @NonNull LinearLayout wrapper) {
    this.rootView = rootView;
    this.llIn = llIn;
    this.wrapper = wrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatFloatAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null; the root is attached with addView only
   * after inflation.
   */
  @NonNull
  public static ChatFloatAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_float_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatFloatAudioBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ll_in;
      LinearLayout llIn = ViewBindings.findChildViewById(rootView, id);
      if (llIn == null) {
        break missingId;
      }

      // Taken from the root instead of looked up, so wrapper can never be missing; a root that is
      // not a LinearLayout throws ClassCastException here.
      LinearLayout wrapper = (LinearLayout) rootView;

      return new ChatFloatAudioBinding((LinearLayout) rootView, llIn, wrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
