/*
 * Exposes the three id-bearing views of the lost-password layout (a back image, a send button and
 * an email field) as final fields. Static factories either inflate R.layout.fragment_lost_password
 * or wrap a view already inflated from it. The overloads without a component fill in
 * DataBindingUtil's default component and delegate to the deprecated overloads, which pass the
 * layout id to ViewDataBinding. FragmentLostPasswordBindingImpl finds the views and calls the
 * protected constructor with them.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanvinex.gravity.lanvinex_fullscreen.R;

/**
 * Typed handle on the views with an id in R.layout.fragment_lost_password.
 */
public abstract class FragmentLostPasswordBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final EditText etEmail;

  protected FragmentLostPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView btnBack, Button btnSend, EditText etEmail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnSend = btnSend;
    this.etEmail = etEmail;
  }

  @NonNull
  public static FragmentLostPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLostPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLostPasswordBinding>inflateInternal(inflater, R.layout.fragment_lost_password, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLostPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in the overload that passes no parent and attachToRoot false, so the returned root is
    // detached and the caller must add it to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLostPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLostPasswordBinding>inflateInternal(inflater, R.layout.fragment_lost_password, null, false, component);
  }

  public static FragmentLostPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLostPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind resolves the binding for this layout id. The cast assumes the view really
    // came from fragment_lost_password.
    return (FragmentLostPasswordBinding)bind(component, view, R.layout.fragment_lost_password);
  }
}
