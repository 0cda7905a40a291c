/*
 * Exposes the nine id-carrying views of fragment_reset_password as public final fields. Among them
 * are two Material text input layouts with their edit texts, and two LinearLayouts. Static
 * factories build the binding by inflating that layout or by wrapping an existing view. Overloads
 * lacking a component add DataBindingUtil.getDefaultComponent() and delegate to the
 * component-taking ones, which call inflateInternal or bind with R.layout.fragment_reset_password.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.lanvinex.gravity.lanvinex_fullscreen.R;

/**
 * Typed handle on the views with an id in R.layout.fragment_reset_password.
 */
public abstract class FragmentResetPasswordBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ImageView btnGoToLogin;

  @NonNull
  public final ImageView btnGoToPasswordRecovery;

  @NonNull
  public final TextInputEditText etConfirmPassword;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final LinearLayout llResetKo;

  @NonNull
  public final LinearLayout llResetOk;

  @NonNull
  public final TextInputLayout tilConfirmPassword;

  @NonNull
  public final TextInputLayout tilPassword;

  /**
   * Only stores the views. The order is by field name, so etConfirmPassword precedes etPassword
   * and tilConfirmPassword precedes tilPassword; a subclass must match this order exactly.
   */
  protected FragmentResetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnConfirm, ImageView btnGoToLogin, ImageView btnGoToPasswordRecovery, TextInputEditText etConfirmPassword, TextInputEditText etPassword, LinearLayout llResetKo, LinearLayout llResetOk, TextInputLayout tilConfirmPassword, TextInputLayout tilPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.btnGoToLogin = btnGoToLogin;
    this.btnGoToPasswordRecovery = btnGoToPasswordRecovery;
    this.etConfirmPassword = etConfirmPassword;
    this.etPassword = etPassword;
    this.llResetKo = llResetKo;
    this.llResetOk = llResetOk;
    this.tilConfirmPassword = tilConfirmPassword;
    this.tilPassword = tilPassword;
  }

  /**
   * Uses the default component. With attachToRoot true the new tree is added to root; with false,
   * only layout parameters are taken from it.
   */
  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentResetPasswordBinding>inflateInternal(inflater, R.layout.fragment_reset_password, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false.
   */
  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentResetPasswordBinding>inflateInternal(inflater, R.layout.fragment_reset_password, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_reset_password, using the default component.
   */
  public static FragmentResetPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on bind returning this binding type for R.layout.fragment_reset_password.
   */
  @Deprecated
  public static FragmentResetPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentResetPasswordBinding)bind(component, view, R.layout.fragment_reset_password);
  }
}
