package com.renmeza.module_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.module_base.R;

/**
 * Binds one cell of the gift grid: the framed container with the gift's icon, name and price.
 */
public final class CommonItemRvGiftBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final View giftContainer;

  @NonNull
  public final ImageView giftIcon;

  @NonNull
  public final TextView giftName;

  @NonNull
  public final TextView giftPrice;

  public CommonItemRvGiftBinding(@NonNull FrameLayout root, @NonNull View giftContainer,
      @NonNull ImageView giftIcon, @NonNull TextView giftName, @NonNull TextView giftPrice) {
    this.root = root;
    this.giftContainer = giftContainer;
    this.giftIcon = giftIcon;
    this.giftName = giftName;
    this.giftPrice = giftPrice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static CommonItemRvGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonItemRvGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for its layout params, then added by hand; parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.common_item_rv_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonItemRvGiftBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out reports the first view that is missing.
    missingId: {
      id = R.id.gift_container;
      View giftContainer = ViewBindings.findChildViewById(rootView, id);
      if (giftContainer == null) {
        break missingId;
      }

      id = R.id.gift_icon;
      ImageView giftIcon = ViewBindings.findChildViewById(rootView, id);
      if (giftIcon == null) {
        break missingId;
      }

      id = R.id.gift_name;
      TextView giftName = ViewBindings.findChildViewById(rootView, id);
      if (giftName == null) {
        break missingId;
      }

      id = R.id.gift_price;
      TextView giftPrice = ViewBindings.findChildViewById(rootView, id);
      if (giftPrice == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; a layout with another root type fails here.
      return new CommonItemRvGiftBinding((FrameLayout) rootView, giftContainer, giftIcon, giftName,
          giftPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
