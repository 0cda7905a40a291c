/*
 * Binds the email verification layout and exposes its login button, its two status containers and
 * its message text as final fields. Static inflate overloads build a new
 * R.layout.fragment_verify_email tree, optionally under a parent, and bind overloads wrap an
 * existing one. The shorter overloads supply DataBindingUtil's default component and delegate to
 * the longer ones. The fields are set once, in the protected constructor that a concrete subclass
 * calls.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanvinex.gravity.lanvinex_fullscreen.R;

/**
 * Typed handle on the views with an id in R.layout.fragment_verify_email.
 */
public abstract class FragmentVerifyEmailBinding extends ViewDataBinding {
  @NonNull
  public final Button btnGoToLogin;

  @NonNull
  public final LinearLayout llVerifyEmailKo;

  @NonNull
  public final LinearLayout llVerifyEmailOk;

  @NonNull
  public final TextView tvVerifyEmail;

  /**
   * Arguments are stored by position, so a subclass must pass the two containers in the order
   * failure first, then success.
   */
  protected FragmentVerifyEmailBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnGoToLogin, LinearLayout llVerifyEmailKo, LinearLayout llVerifyEmailOk, TextView tvVerifyEmail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGoToLogin = btnGoToLogin;
    this.llVerifyEmailKo = llVerifyEmailKo;
    this.llVerifyEmailOk = llVerifyEmailOk;
    this.tvVerifyEmail = tvVerifyEmail;
  }

  @NonNull
  public static FragmentVerifyEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVerifyEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, a non-null root still provides the layout parameters for the
    // inflated view.
    return ViewDataBinding.<FragmentVerifyEmailBinding>inflateInternal(inflater, R.layout.fragment_verify_email, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVerifyEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVerifyEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root itself.
    return ViewDataBinding.<FragmentVerifyEmailBinding>inflateInternal(inflater, R.layout.fragment_verify_email, null, false, component);
  }

  public static FragmentVerifyEmailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVerifyEmailBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a tree inflated earlier from this same layout.
    return (FragmentVerifyEmailBinding)bind(component, view, R.layout.fragment_verify_email);
  }
}
