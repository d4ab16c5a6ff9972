/*
 * Gives typed access to the views of the common_activity_video_player layout: a FrameLayout root,
 * an ImageView and an AllUIVideoPlayer. The inflate overloads build the view tree and pass it to
 * bind, and bind can also wrap a tree that already exists. bind resolves each child by id, then
 * either returns an instance with every field set or throws for the first id it could not find.
 */
package com.renmeza.module_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.module_common.view.video.AllUIVideoPlayer;

import com.renmeza.module_base.R;

public final class CommonActivityVideoPlayerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ImageView ivReport;

  @NonNull
  public final AllUIVideoPlayer videoView;

  public CommonActivityVideoPlayerBinding(@NonNull FrameLayout root, @NonNull ImageView ivReport,
      @NonNull AllUIVideoPlayer videoView) {
    this.root = root;
    this.ivReport = ivReport;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static CommonActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is not attached and gets no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so parent only supplies layout params and attaching happens in
    // the next step.
    View root = inflater.inflate(R.layout.common_activity_video_player, parent, false);
    // If the flag is true and parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonActivityVideoPlayerBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the exception can name the missing view.
    int id;
    // The first null lookup leaves the block with id still set to that view's id; e.g. if
    // iv_report resolves but video_view does not, the message names video_view.
    missingId: {
      id = R.id.iv_report;
      ImageView ivReport = ViewBindings.findChildViewById(rootView, id);
      if (ivReport == null) {
        break missingId;
      }

      id = R.id.video_view;
      AllUIVideoPlayer videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a FrameLayout.
      return new CommonActivityVideoPlayerBinding((FrameLayout) rootView, ivReport, videoView);
    }
    // Only reached through a break; getResourceName gives the package:type/name form of the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
