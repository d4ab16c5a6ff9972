/*
 * Holds typed references to the views of the region chooser dialog layout: a LinearLayout root, a
 * RecyclerView for the region rows and a status bar spacer view. inflate creates the layout and
 * passes it to bind. bind looks up the two children in order and fails on the first one that is
 * absent.
 */
package com.renmeza.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.module_base.R;

public final class HomeDialogRegionChooseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View vStatusBar;

  public HomeDialogRegionChooseBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull View vStatusBar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.vStatusBar = vStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDialogRegionChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDialogRegionChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching. When attachToParent is true it is added to the
    // parent afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.home_dialog_region_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDialogRegionChooseBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup currently being tried, so the failure path below
    // reports the first view it could not find.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.v_status_bar;
      View vStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (vStatusBar == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the unchecked cast throws ClassCastException otherwise.
      return new HomeDialogRegionChooseBinding((LinearLayout) rootView, recyclerView, vStatusBar);
    }
    // Only a break reaches this point. It throws a NullPointerException carrying the resource name
    // of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
