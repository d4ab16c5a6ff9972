/*
 * Inflates the user_activity_my_gift layout and holds typed references to its root LinearLayout,
 * two text views, a ViewPager2 and a plain View. Both inflate overloads lead into bind, which
 * looks up the four children by id. bind returns the binding only when every child is found and
 * throws for the first one that is not.
 */
package com.renmeza.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.renmeza.module_base.R;

public final class UserActivityMyGiftBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found under R.id.tv_received; the field drops the tv prefix, as sent does for tv_sent.
   */
  @NonNull
  public final TextView received;

  @NonNull
  public final TextView sent;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Typed as a plain View, so any widget type under R.id.view_tab satisfies bind.
   */
  @NonNull
  public final View viewTab;

  public UserActivityMyGiftBinding(@NonNull LinearLayout rootView, @NonNull TextView received,
      @NonNull TextView sent, @NonNull ViewPager2 viewPager, @NonNull View viewTab) {
    this.rootView = rootView;
    this.received = received;
    this.sent = sent;
    this.viewPager = viewPager;
    this.viewTab = viewTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityMyGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityMyGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only. attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.user_activity_my_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityMyGiftBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.tv_received;
      TextView received = ViewBindings.findChildViewById(rootView, id);
      if (received == null) {
        break missingId;
      }

      id = R.id.tv_sent;
      TextView sent = ViewBindings.findChildViewById(rootView, id);
      if (sent == null) {
        break missingId;
      }

      // The id R.id.viewPager is camel case. If it is missing, id stays set to it, so the message
      // names viewPager and view_tab is not searched.
      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.view_tab;
      View viewTab = ViewBindings.findChildViewById(rootView, id);
      if (viewTab == null) {
        break missingId;
      }

      return new UserActivityMyGiftBinding((LinearLayout) rootView, received, sent, viewPager,
          viewTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
