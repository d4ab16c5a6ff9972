/*
 * Gives typed access to the common_dialog_upi layout: a RelativeLayout root holding an ImageView,
 * a RecyclerView and a TextView. inflate creates the tree and calls bind, which resolves the three
 * children by id and throws naming the first absent one.
 */
package com.renmeza.module_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.module_base.R;

public final class CommonDialogUpiBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvUpi;

  @NonNull
  public final TextView tvPayWith;

  public CommonDialogUpiBinding(@NonNull RelativeLayout root, @NonNull ImageView ivClose,
      @NonNull RecyclerView rvUpi, @NonNull TextView tvPayWith) {
    this.root = root;
    this.ivClose = ivClose;
    this.rvUpi = rvUpi;
    this.tvPayWith = tvPayWith;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static CommonDialogUpiBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogUpiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only, and the inflater is told not to attach.
    View root = inflater.inflate(R.layout.common_dialog_upi, parent, false);
    // A null parent with this flag set ends in a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogUpiBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the exception can name the missing view.
    int id;
    // Lookups follow the order ivClose, rvUpi, tvPayWith; e.g. a layout lacking rv_upi stops at
    // the second lookup with id equal to R.id.rv_upi.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_upi;
      RecyclerView rvUpi = ViewBindings.findChildViewById(rootView, id);
      if (rvUpi == null) {
        break missingId;
      }

      id = R.id.tv_payWith;
      TextView tvPayWith = ViewBindings.findChildViewById(rootView, id);
      if (tvPayWith == null) {
        break missingId;
      }

      // Casts the root and throws ClassCastException if it is not a RelativeLayout.
      return new CommonDialogUpiBinding((RelativeLayout) rootView, ivClose, rvUpi, tvPayWith);
    }
    // Reached only by a break; turns the failing id into package:type/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
