/*
 * Holds typed references to the views of the home action bar layout: a region chooser container, a
 * RadioGroup of tabs and the hot tab button inside it. HomeFragmentHotBinding reaches this holder
 * by binding the view found at its include id. The layout can also be inflated on its own through
 * inflate. bind checks three child ids in order and throws for the first one that is missing.
 */
package com.renmeza.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.module_base.R;

public final class HomeIncludeFragmentHomeActionBarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Container that hosts the region selector in the action bar.
   */
  @NonNull
  public final LinearLayout llRegionChoose;

  @NonNull
  public final RadioButton rbTabHot;

  @NonNull
  public final RadioGroup rgTab;

  public HomeIncludeFragmentHomeActionBarBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRegionChoose, @NonNull RadioButton rbTabHot,
      @NonNull RadioGroup rgTab) {
    this.rootView = rootView;
    this.llRegionChoose = llRegionChoose;
    this.rbTabHot = rbTabHot;
    this.rgTab = rgTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeIncludeFragmentHomeActionBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeIncludeFragmentHomeActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater. attachToParent=true adds the view through parent.addView, so
    // a null parent then throws a NullPointerException.
    View root = inflater.inflate(R.layout.home_include_fragment_home_action_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeIncludeFragmentHomeActionBarBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so when ll_region_choose is present but rb_tab_hot is not,
    // the error names rb_tab_hot.
    missingId: {
      id = R.id.ll_region_choose;
      LinearLayout llRegionChoose = ViewBindings.findChildViewById(rootView, id);
      if (llRegionChoose == null) {
        break missingId;
      }

      id = R.id.rb_tab_hot;
      RadioButton rbTabHot = ViewBindings.findChildViewById(rootView, id);
      if (rbTabHot == null) {
        break missingId;
      }

      id = R.id.rg_tab;
      // The tab group is looked up after its hot button; the search is by id from the root, so the
      // order does not depend on nesting.
      RadioGroup rgTab = ViewBindings.findChildViewById(rootView, id);
      if (rgTab == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type makes this unchecked cast throw
      // ClassCastException.
      return new HomeIncludeFragmentHomeActionBarBinding((LinearLayout) rootView, llRegionChoose,
          rbTabHot, rgTab);
    }
    // Reached only by a break. The numeric id is turned into its resource name so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
