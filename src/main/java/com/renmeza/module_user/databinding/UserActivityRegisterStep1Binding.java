/*
 * Inflates the user_activity_register_step1 layout and holds typed references to its root
 * LinearLayout, two image views, a radio group with two radio buttons, and an age text view.
 * inflate creates the view tree and passes it to bind, which resolves six children in a fixed
 * order. bind either returns a binding with every field set or throws for the first id it cannot
 * find.
 */
package com.renmeza.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renmeza.module_base.R;

public final class UserActivityRegisterStep1Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView btnContinue;

  @NonNull
  public final ImageView ivBack;

  /**
   * The two radio buttons and rgGender are bound separately. bind does not check that the buttons
   * sit inside rgGender, only that each id exists under the root.
   */
  @NonNull
  public final RadioButton rbGenderFemale;

  @NonNull
  public final RadioButton rbGenderMale;

  @NonNull
  public final RadioGroup rgGender;

  @NonNull
  public final TextView tvAge;

  public UserActivityRegisterStep1Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnContinue, @NonNull ImageView ivBack,
      @NonNull RadioButton rbGenderFemale, @NonNull RadioButton rbGenderMale,
      @NonNull RadioGroup rgGender, @NonNull TextView tvAge) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.ivBack = ivBack;
    this.rbGenderFemale = rbGenderFemale;
    this.rbGenderMale = rbGenderMale;
    this.rgGender = rgGender;
    this.tvAge = tvAge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityRegisterStep1Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add the root to a window or
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityRegisterStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately from inflating so that bind receives the inflated root. A null
    // parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.user_activity_register_step1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityRegisterStep1Binding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.btn_continue;
      ImageView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // Reached only if btn_continue and iv_back exist. A missing rb_gender_female leaves id at
      // R.id.rb_gender_female, and the remaining three ids go unchecked.
      id = R.id.rb_gender_female;
      RadioButton rbGenderFemale = ViewBindings.findChildViewById(rootView, id);
      if (rbGenderFemale == null) {
        break missingId;
      }

      id = R.id.rb_gender_male;
      RadioButton rbGenderMale = ViewBindings.findChildViewById(rootView, id);
      if (rbGenderMale == null) {
        break missingId;
      }

      id = R.id.rg_gender;
      RadioGroup rgGender = ViewBindings.findChildViewById(rootView, id);
      if (rgGender == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      return new UserActivityRegisterStep1Binding((LinearLayout) rootView, btnContinue, ivBack,
          rbGenderFemale, rbGenderMale, rgGender, tvAge);
    }
    // Only a failed lookup reaches here, since the labeled block otherwise returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
