/*
 * Typed access to 18 views of activity_modify_profile, including the root LinearLayout exposed as
 * container. Fields are final and filled once through the protected constructor, which
 * ActivityModifyProfileBindingImpl calls with views cast from its mapping array. Static inflate
 * overloads go to ViewDataBinding.inflateInternal and bind overloads to ViewDataBinding.bind, both
 * keyed by R.layout.activity_modify_profile. Forms without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.lanvinex.gravity.lanvinex_fullscreen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.lanvinex.gravity.lanvinex_fullscreen.R;

/**
 * Typed handle on the views with an id in R.layout.activity_modify_profile.
 */
public abstract class ActivityModifyProfileBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Button btnConfirm;

  /**
   * btnMan, btnOther and btnWoman are TextViews rather than Buttons, so only TextView methods are
   * available on them.
   */
  @NonNull
  public final TextView btnMan;

  @NonNull
  public final TextView btnOther;

  @NonNull
  public final TextView btnWoman;

  /**
   * checkbox1 to checkbox3 and checkboxAll are independent CheckBox fields; nothing in the binding
   * links their checked states.
   */
  @NonNull
  public final CheckBox checkbox1;

  @NonNull
  public final CheckBox checkbox2;

  @NonNull
  public final CheckBox checkbox3;

  @NonNull
  public final CheckBox checkboxAll;

  /**
   * The layout's root view itself, slot 0 of the mapping, not a child found by id.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextInputEditText etBirthdate;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etHealthCode;

  @NonNull
  public final TextInputEditText etName;

  @NonNull
  public final TextInputEditText etPhone;

  @NonNull
  public final TextInputEditText etSurname;

  @NonNull
  public final ImageView imgGenderProfile;

  /**
   * Only email has a TextInputLayout exposed; the other edit fields come without one.
   */
  @NonNull
  public final TextInputLayout tilEmail;

  /**
   * Argument order is alphabetical by field name, not layout order, so the subclass must pass
   * views in exactly this sequence.
   */
  protected ActivityModifyProfileBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView btnBack, Button btnConfirm, TextView btnMan, TextView btnOther, TextView btnWoman, CheckBox checkbox1, CheckBox checkbox2, CheckBox checkbox3, CheckBox checkboxAll, LinearLayout container, TextInputEditText etBirthdate, TextInputEditText etEmail, TextInputEditText etHealthCode, TextInputEditText etName, TextInputEditText etPhone, TextInputEditText etSurname, ImageView imgGenderProfile, TextInputLayout tilEmail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnConfirm = btnConfirm;
    this.btnMan = btnMan;
    this.btnOther = btnOther;
    this.btnWoman = btnWoman;
    this.checkbox1 = checkbox1;
    this.checkbox2 = checkbox2;
    this.checkbox3 = checkbox3;
    this.checkboxAll = checkboxAll;
    this.container = container;
    this.etBirthdate = etBirthdate;
    this.etEmail = etEmail;
    this.etHealthCode = etHealthCode;
    this.etName = etName;
    this.etPhone = etPhone;
    this.etSurname = etSurname;
    this.imgGenderProfile = imgGenderProfile;
    this.tilEmail = tilEmail;
  }

  @NonNull
  public static ActivityModifyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates with the default component; the four-argument overload shows how root and
    // attachToRoot act.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityModifyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; false keeps it detached and uses root only for
    // layout parameters.
    return ViewDataBinding.<ActivityModifyProfileBinding>inflateInternal(inflater, R.layout.activity_modify_profile, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityModifyProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityModifyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parentless form for callers that place the root themselves.
    return ViewDataBinding.<ActivityModifyProfileBinding>inflateInternal(inflater, R.layout.activity_modify_profile, null, false, component);
  }

  public static ActivityModifyProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityModifyProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrowing cast over ViewDataBinding.bind, which picks the binding class by layout id.
    return (ActivityModifyProfileBinding)bind(component, view, R.layout.activity_modify_profile);
  }
}
