/*
 * Gives typed access to the show_fragment_show layout: a pager, a refresh container, a loading
 * view, and two included sub-layouts that are each wrapped in their own binding. inflate builds
 * the tree and calls bind, which resolves each child in order and fails with a
 * NullPointerException naming the first id it cannot find. Each nested binding is created as soon
 * as its include root is found. An error inside an include therefore surfaces before later
 * siblings are checked.
 */
package com.renmeza.module_show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.renmeza.module_common.view.EmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.renmeza.module_base.R;

public final class ShowFragmentShowBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Wraps the include found under R.id.ll_more; the field name differs from that id.
   */
  @NonNull
  public final ShowVideoMoreLayoutBinding videoMoreLayout;

  @NonNull
  public final EmptyView loadingView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Wraps the include found under R.id.show_include_fragment_show_action_bar, whose own bind
   * requires iv_more_video inside it.
   */
  @NonNull
  public final ShowIncludeFragmentShowActionBarBinding actionBar;

  @NonNull
  public final ViewPager2 viewPager;

  public ShowFragmentShowBinding(@NonNull RelativeLayout rootView,
      @NonNull ShowVideoMoreLayoutBinding videoMoreLayout, @NonNull EmptyView loadingView,
      @NonNull SmartRefreshLayout refreshLayout,
      @NonNull ShowIncludeFragmentShowActionBarBinding actionBar, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.videoMoreLayout = videoMoreLayout;
    this.loadingView = loadingView;
    this.refreshLayout = refreshLayout;
    this.actionBar = actionBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowFragmentShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowFragmentShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.show_fragment_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowFragmentShowBinding bind(@NonNull View rootView) {
    // Each missing child breaks out to the error below.
    int id;
    missingId: {
      id = R.id.ll_more;
      View videoMoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoMoreLayout == null) {
        break missingId;
      }
      // If ll_more lacks ll_block, ll_dislike or ll_report, the nested bind throws with that
      // child's id before loadingView is even checked.
      ShowVideoMoreLayoutBinding binding_videoMoreLayout = ShowVideoMoreLayoutBinding.bind(videoMoreLayout);

      id = R.id.loadingView;
      EmptyView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.show_include_fragment_show_action_bar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      ShowIncludeFragmentShowActionBarBinding binding_actionBar = ShowIncludeFragmentShowActionBarBinding.bind(actionBar);

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or the cast throws ClassCastException.
      return new ShowFragmentShowBinding((RelativeLayout) rootView, binding_videoMoreLayout,
          loadingView, refreshLayout, binding_actionBar, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
