/*
 * Wraps the show_include_fragment_show_action_bar layout, whose RelativeLayout root holds one
 * required image, iv_more_video. The outer ShowFragmentShowBinding calls bind on the included view
 * it finds. inflate serves when this layout is used on its own, and both paths end in the same
 * lookup.
 */
package com.renmeza.module_show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.module_base.R;

public final class ShowIncludeFragmentShowActionBarBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView moreVideoImage;

  public ShowIncludeFragmentShowActionBarBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView moreVideoImage) {
    this.rootView = rootView;
    this.moreVideoImage = moreVideoImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowIncludeFragmentShowActionBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowIncludeFragmentShowActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; when attachToParent is true, addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.show_include_fragment_show_action_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowIncludeFragmentShowActionBarBinding bind(@NonNull View rootView) {
    // A missing child breaks out to the error below.
    int id;
    // With only one child, id can only be R.id.iv_more_video when the error is thrown, so the
    // message always ends with <package>:id/iv_more_video.
    missingId: {
      id = R.id.iv_more_video;
      ImageView moreVideoImage = ViewBindings.findChildViewById(rootView, id);
      if (moreVideoImage == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or the cast throws ClassCastException.
      return new ShowIncludeFragmentShowActionBarBinding((RelativeLayout) rootView, moreVideoImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
