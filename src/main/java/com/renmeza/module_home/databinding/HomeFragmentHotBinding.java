/*
 * Holds typed references to the views of the hot fragment layout: an empty-state view, a refresh
 * container, the hot-list RecyclerView, and the action bar, which is an included layout. bind
 * looks up each child in order. The included action bar is resolved in two steps: its container is
 * found by the include id, then bound with HomeIncludeFragmentHomeActionBarBinding. Any missing
 * view stops binding with a NullPointerException.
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

import com.renmeza.module_common.view.EmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.renmeza.module_base.R;

public final class HomeFragmentHotBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final HomeIncludeFragmentHomeActionBarBinding includeActionBar;

  @NonNull
  public final RecyclerView rvHot;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  public HomeFragmentHotBinding(@NonNull LinearLayout rootView, @NonNull EmptyView emptyView,
      @NonNull HomeIncludeFragmentHomeActionBarBinding includeActionBar,
      @NonNull RecyclerView rvHot, @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.includeActionBar = includeActionBar;
    this.rvHot = rvHot;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; attachToParent=true adds the view through parent.addView, so the
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.home_fragment_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentHotBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.empty_view;
      EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // The included layout is found by the id set on its include tag, not by the id of its own
      // root.
      id = R.id.home_include_fragment_home_action_bar;
      View homeIncludeFragmentHomeActionBar = ViewBindings.findChildViewById(rootView, id);
      if (homeIncludeFragmentHomeActionBar == null) {
        break missingId;
      }
      // The nested bind checks the action bar's own children. If one of them is missing, it throws
      // with that child's id instead of falling through to the failure path here.
      HomeIncludeFragmentHomeActionBarBinding includeActionBar = HomeIncludeFragmentHomeActionBarBinding.bind(homeIncludeFragmentHomeActionBar);

      // id is reassigned before each lookup, so the failure path below names the first missing
      // view.
      id = R.id.rv_hot;
      RecyclerView rvHot = ViewBindings.findChildViewById(rootView, id);
      if (rvHot == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the cast is unchecked and throws ClassCastException
      // otherwise.
      return new HomeFragmentHotBinding((LinearLayout) rootView, emptyView, includeActionBar, rvHot,
          smartRefreshLayout);
    }
    // Reached only from a break inside the labeled block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
