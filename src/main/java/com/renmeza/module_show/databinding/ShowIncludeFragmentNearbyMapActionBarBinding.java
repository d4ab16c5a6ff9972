/*
 * Wraps the show_include_fragment_nearby_map_action_bar layout, which exposes only its
 * RelativeLayout root and no child views. inflate builds that tree and passes it to bind, which
 * only checks for null and casts.
 */
package com.renmeza.module_show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renmeza.module_base.R;

public final class ShowIncludeFragmentNearbyMapActionBarBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public ShowIncludeFragmentNearbyMapActionBarBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowIncludeFragmentNearbyMapActionBarBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowIncludeFragmentNearbyMapActionBarBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; a true attachToParent with a null parent makes
    // addView throw.
    View root = inflater.inflate(R.layout.show_include_fragment_nearby_map_action_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowIncludeFragmentNearbyMapActionBarBinding bind(@NonNull View rootView) {
    // With no children to look up, a null root is the only failure bind reports itself; a root of
    // another type fails at the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ShowIncludeFragmentNearbyMapActionBarBinding((RelativeLayout) rootView);
  }
}
