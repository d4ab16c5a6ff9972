/*
 * Holds typed references to the views of the show_fragment_nearby_map layout, so callers need no
 * id lookups of their own. Either inflate method builds the view tree and passes it to bind. bind
 * looks up each required child by id in a fixed order, wraps the included action bar in its own
 * binding, and hands everything to the constructor. The first id it cannot find aborts with a
 * NullPointerException that names that id. All fields are final and set once, so a binding
 * reflects one inflated tree and must be rebuilt if that tree is replaced.
 */
package com.renmeza.module_show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.module_common.view.EmptyView;

import com.renmeza.module_base.R;

public final class ShowFragmentNearbyMapBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout searchLayout;

  @NonNull
  public final FrameLayout usersLayout;

  @NonNull
  public final ImageView defaultMapImage;

  @NonNull
  public final ImageView locationImage;

  @NonNull
  public final ImageView search1Image;

  @NonNull
  public final ImageView selfLocationImage;

  @NonNull
  public final EmptyView loadingView;

  /**
   * Nested binding for the included action bar; its root is the view found under
   * R.id.show_include_fragment_nearby_map_action_bar.
   */
  @NonNull
  public final ShowIncludeFragmentNearbyMapActionBarBinding actionBar;

  public ShowFragmentNearbyMapBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout searchLayout, @NonNull FrameLayout usersLayout,
      @NonNull ImageView defaultMapImage, @NonNull ImageView locationImage,
      @NonNull ImageView search1Image, @NonNull ImageView selfLocationImage,
      @NonNull EmptyView loadingView,
      @NonNull ShowIncludeFragmentNearbyMapActionBarBinding actionBar) {
    this.rootView = rootView;
    this.searchLayout = searchLayout;
    this.usersLayout = usersLayout;
    this.defaultMapImage = defaultMapImage;
    this.locationImage = locationImage;
    this.search1Image = search1Image;
    this.selfLocationImage = selfLocationImage;
    this.loadingView = loadingView;
    this.actionBar = actionBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowFragmentNearbyMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowFragmentNearbyMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, so the parent only supplies layout parameters and
    // attaching is done by hand below; when attachToParent is true the parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.show_fragment_nearby_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowFragmentNearbyMapBinding bind(@NonNull View rootView) {
    // Each missing child breaks out to the error below.
    int id;
    // id always holds the last id tried, so after a break it names the first missing child; for
    // example, if fl_search is found but fl_users is absent, id becomes R.id.fl_users and the
    // message ends with <package>:id/fl_users.
    missingId: {
      id = R.id.fl_search;
      FrameLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.fl_users;
      FrameLayout usersLayout = ViewBindings.findChildViewById(rootView, id);
      if (usersLayout == null) {
        break missingId;
      }

      id = R.id.iv_default_map;
      ImageView defaultMapImage = ViewBindings.findChildViewById(rootView, id);
      if (defaultMapImage == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView locationImage = ViewBindings.findChildViewById(rootView, id);
      if (locationImage == null) {
        break missingId;
      }

      id = R.id.iv_search1;
      ImageView search1Image = ViewBindings.findChildViewById(rootView, id);
      if (search1Image == null) {
        break missingId;
      }

      id = R.id.iv_self_location;
      ImageView selfLocationImage = ViewBindings.findChildViewById(rootView, id);
      if (selfLocationImage == null) {
        break missingId;
      }

      id = R.id.loadingView;
      EmptyView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.show_include_fragment_nearby_map_action_bar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // Binding the include can throw its own exception, although this action bar binding looks up
      // no children.
      ShowIncludeFragmentNearbyMapActionBarBinding binding_actionBar = ShowIncludeFragmentNearbyMapActionBarBinding.bind(actionBar);

      // The cast assumes the layout root is a RelativeLayout; any other root type fails with
      // ClassCastException.
      return new ShowFragmentNearbyMapBinding((RelativeLayout) rootView, searchLayout, usersLayout,
          defaultMapImage, locationImage, search1Image, selfLocationImage, loadingView,
          binding_actionBar);
    }
    // getResourceName turns the int id into its package:type/name form so the error message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
