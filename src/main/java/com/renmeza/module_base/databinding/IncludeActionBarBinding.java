package com.renmeza.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renmeza.module_base.R;
import com.renmeza.module_base.view.SuperActionBar;

/**
 * Binds the include_action_bar layout, whose root is the title bar itself.
 */
public final class IncludeActionBarBinding implements ViewBinding {
  /**
   * Typed as the title bar, since the layout's root is one.
   */
  @NonNull
  public final SuperActionBar rootView;

  public IncludeActionBarBinding(@NonNull SuperActionBar rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SuperActionBar getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeActionBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached and added afterwards, so parent must not be null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.include_action_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeActionBarBinding bind(@NonNull View rootView) {
    // Checked at run time as well, since @NonNull is not enforced.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if the layout's root is not a SuperActionBar.
    return new IncludeActionBarBinding((SuperActionBar) rootView);
  }
}
