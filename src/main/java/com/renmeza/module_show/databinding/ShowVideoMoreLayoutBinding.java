/*
 * Wraps the show_video_more_layout layout: a LinearLayout root with three required LinearLayout
 * children, ll_block, ll_dislike and ll_report. ShowFragmentShowBinding binds it from the view
 * included under ll_more, and inflate covers use on its own. Both paths reach bind. bind resolves
 * the three ids in order and throws a NullPointerException naming the first one that is missing.
 */
package com.renmeza.module_show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.module_base.R;

public final class ShowVideoMoreLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout blockLayout;

  @NonNull
  public final LinearLayout dislikeLayout;

  @NonNull
  public final LinearLayout reportLayout;

  public ShowVideoMoreLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout blockLayout, @NonNull LinearLayout dislikeLayout,
      @NonNull LinearLayout reportLayout) {
    this.rootView = rootView;
    this.blockLayout = blockLayout;
    this.dislikeLayout = dislikeLayout;
    this.reportLayout = reportLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowVideoMoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowVideoMoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only gives layout parameters here; addView below needs it non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.show_video_more_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowVideoMoreLayoutBinding bind(@NonNull View rootView) {
    // Each missing child breaks out to the error below.
    int id;
    // A miss on ll_block skips the other two lookups, so the message names ll_block even if all
    // three are absent.
    missingId: {
      id = R.id.ll_block;
      LinearLayout blockLayout = ViewBindings.findChildViewById(rootView, id);
      if (blockLayout == null) {
        break missingId;
      }

      id = R.id.ll_dislike;
      LinearLayout dislikeLayout = ViewBindings.findChildViewById(rootView, id);
      if (dislikeLayout == null) {
        break missingId;
      }

      id = R.id.ll_report;
      LinearLayout reportLayout = ViewBindings.findChildViewById(rootView, id);
      if (reportLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws ClassCastException.
      return new ShowVideoMoreLayoutBinding((LinearLayout) rootView, blockLayout, dislikeLayout,
          reportLayout);
    }
    // getResourceName turns id into its package:type/name form, for example ending in id/ll_report
    // when only that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
