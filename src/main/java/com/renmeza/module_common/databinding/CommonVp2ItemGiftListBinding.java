package com.renmeza.module_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.module_base.R;

/**
 * Binds one page of the gift pager: a grid of gifts.
 */
public final class CommonVp2ItemGiftListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final RecyclerView giftList;

  public CommonVp2ItemGiftListBinding(@NonNull FrameLayout root, @NonNull RecyclerView giftList) {
    this.root = root;
    this.giftList = giftList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static CommonVp2ItemGiftListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonVp2ItemGiftListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for its layout params, then added by hand; parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.common_vp2_item_gift_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonVp2ItemGiftListBinding bind(@NonNull View rootView) {
    // A missing list throws with its resource name; the root must be a FrameLayout.
    int id = R.id.gift_list;
    RecyclerView giftList = ViewBindings.findChildViewById(rootView, id);
    if (giftList == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new CommonVp2ItemGiftListBinding((FrameLayout) rootView, giftList);
  }
}
