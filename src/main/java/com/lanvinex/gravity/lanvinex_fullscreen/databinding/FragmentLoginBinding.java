/*
 * Gives login fragment code typed handles on eight views of fragment_login: the back image, the
 * email and password fields, the error and lost-password texts, two buttons, and the root
 * LinearLayout. The protected constructor stores the views the subclass passes in, and inflate and
 * bind resolve this layout id through ViewDataBinding, using DataBindingUtil's default component
 * unless one is supplied.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanvinex.gravity.lanvinex_fullscreen.R;

/**
 * Typed handle on the views with an id in R.layout.fragment_login.
 */
public abstract class FragmentLoginBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final Button btnLoginFb;

  /**
   * Filled from slot 0, the inflated root, so it is the same view as getRoot().
   */
  @NonNull
  public final LinearLayout containerLogin;

  /**
   * The binding neither reads nor checks these fields, so callers fetch their text directly.
   */
  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final TextView tvLostPassword;

  /**
   * Comes from slot 4 even though it is the last constructor argument.
   */
  @NonNull
  public final TextView tvWrongEmailOrPassword;

  /**
   * Parameters are in field name order, and the subclass maps its slots onto that order.
   */
  protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView btnBack, Button btnLogin, Button btnLoginFb, LinearLayout containerLogin, EditText etEmail, EditText etPassword, TextView tvLostPassword, TextView tvWrongEmailOrPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnLogin = btnLogin;
    this.btnLoginFb = btnLoginFb;
    this.containerLogin = containerLogin;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.tvLostPassword = tvLostPassword;
    this.tvWrongEmailOrPassword = tvWrongEmailOrPassword;
  }

  /**
   * Default component; root and attachToRoot follow LayoutInflater.inflate.
   */
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, component);
  }

  /**
   * No parent and no attachment, so the caller adds getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, null, false, component);
  }

  /**
   * Binds a view already inflated from fragment_login, and the overload below casts the result of
   * the base lookup.
   */
  public static FragmentLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLoginBinding)bind(component, view, R.layout.fragment_login);
  }
}
