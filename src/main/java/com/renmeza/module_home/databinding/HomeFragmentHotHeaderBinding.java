/*
 * Holds typed references to the views of the hot list header layout: an included single item and a
 * TodayRecyclerView. The included item is found by its include id and wrapped in
 * HomeItemTodayBinding, the same binding type that TodayAdapter uses for its rows. The header
 * therefore needs that item's child views to be present as well. bind fails with a
 * NullPointerException naming the first missing id.
 */
package com.renmeza.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.module_home.view.TodayRecyclerView;

import com.renmeza.module_base.R;

public final class HomeFragmentHotHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final HomeItemTodayBinding todayItem;

  @NonNull
  public final TodayRecyclerView rvToday;

  public HomeFragmentHotHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull HomeItemTodayBinding todayItem, @NonNull TodayRecyclerView rvToday) {
    this.rootView = rootView;
    this.todayItem = todayItem;
    this.rvToday = rvToday;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentHotHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentHotHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added to the parent only when requested, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.home_fragment_hot_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentHotHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The include id is looked up first. If it is missing, the error names this id, and the list
      // is never searched.
      id = R.id.home_item_today_say_hello;
      View homeItemTodaySayHello = ViewBindings.findChildViewById(rootView, id);
      if (homeItemTodaySayHello == null) {
        break missingId;
      }
      // This nested bind throws on its own if the included item lacks one of its children.
      HomeItemTodayBinding todayItem = HomeItemTodayBinding.bind(homeItemTodaySayHello);

      id = R.id.rv_today;
      TodayRecyclerView rvToday = ViewBindings.findChildViewById(rootView, id);
      if (rvToday == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check.
      return new HomeFragmentHotHeaderBinding((LinearLayout) rootView, todayItem, rvToday);
    }
    // Only a break reaches this line; the message carries the resource name of the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
