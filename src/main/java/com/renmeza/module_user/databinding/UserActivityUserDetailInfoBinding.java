/*
 * Binds the user info section, a LinearLayout root holding seven TextViews, into a holder the
 * detail screen reaches through its ll_info container. bind looks up each text view by id in a
 * fixed order, stops at the first absent one, and throws a NullPointerException carrying that
 * view's resource name. When all seven are present, it casts the root and builds the binding. Both
 * inflate overloads only create the view tree and then pass it to bind, so they apply the same
 * checks.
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

import com.renmeza.module_base.R;

public final class UserActivityUserDetailInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView birthdayText;

  @NonNull
  public final TextView loveConceptText;

  @NonNull
  public final TextView heightText;

  @NonNull
  public final TextView jobText;

  @NonNull
  public final TextView lastOnlineText;

  @NonNull
  public final TextView loveMotiveText;

  @NonNull
  public final TextView weightText;

  /**
   * All seven arguments after the root are TextViews, so the compiler cannot catch a swapped
   * order. Some field names differ from their ids: loveConceptText holds tv_concept_of_love,
   * lastOnlineText holds tv_last_online_time and loveMotiveText holds tv_motive_of_love.
   */
  public UserActivityUserDetailInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvBirthday, @NonNull TextView tvConceptOfLove, @NonNull TextView tvHeight,
      @NonNull TextView tvJob, @NonNull TextView tvLastOnlineTime,
      @NonNull TextView tvMotiveOfLove, @NonNull TextView tvWeight) {
    this.rootView = rootView;
    this.birthdayText = tvBirthday;
    this.loveConceptText = tvConceptOfLove;
    this.heightText = tvHeight;
    this.jobText = tvJob;
    this.lastOnlineText = tvLastOnlineTime;
    this.loveMotiveText = tvMotiveOfLove;
    this.weightText = tvWeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the caller must add the returned root to a hierarchy
   * itself.
   */
  @NonNull
  public static UserActivityUserDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because this method calls parent.addView
   * itself instead of letting the inflater attach.
   */
  @NonNull
  public static UserActivityUserDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_activity_user_detail_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityUserDetailInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The check order is birthday, concept of love, height, job, last online time, motive of love,
    // weight. With tv_job and tv_weight both missing, the message names tv_job.
    missingId: {
      id = R.id.tv_birthday;
      TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tv_concept_of_love;
      TextView tvConceptOfLove = ViewBindings.findChildViewById(rootView, id);
      if (tvConceptOfLove == null) {
        break missingId;
      }

      id = R.id.tv_height;
      TextView tvHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvHeight == null) {
        break missingId;
      }

      id = R.id.tv_job;
      TextView tvJob = ViewBindings.findChildViewById(rootView, id);
      if (tvJob == null) {
        break missingId;
      }

      id = R.id.tv_last_online_time;
      TextView tvLastOnlineTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLastOnlineTime == null) {
        break missingId;
      }

      id = R.id.tv_motive_of_love;
      TextView tvMotiveOfLove = ViewBindings.findChildViewById(rootView, id);
      if (tvMotiveOfLove == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast requires the root to be a
      // LinearLayout.
      return new UserActivityUserDetailInfoBinding((LinearLayout) rootView, tvBirthday,
          tvConceptOfLove, tvHeight, tvJob, tvLastOnlineTime, tvMotiveOfLove, tvWeight);
    }
    // Turns the int id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
