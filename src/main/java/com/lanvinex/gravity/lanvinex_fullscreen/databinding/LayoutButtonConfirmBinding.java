/*
 * Wraps R.layout.layout_button_confirm, a layout whose only view with an id is a Button, and
 * exposes that button as btnConfirm. Static inflate overloads create a new tree, optionally under
 * a parent, and bind overloads wrap one that already exists. The shorter overloads forward with
 * DataBindingUtil's default component. The button is fixed at construction and never replaced.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanvinex.gravity.lanvinex_fullscreen.R;

/**
 * Typed handle on the views with an id in R.layout.layout_button_confirm.
 */
public abstract class LayoutButtonConfirmBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConfirm;

  /**
   * The caller must already have located the button; it is stored as given.
   */
  protected LayoutButtonConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
  }

  @NonNull
  public static LayoutButtonConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutButtonConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the new layout is added to root before the
    // binding is returned.
    return ViewDataBinding.<LayoutButtonConfirmBinding>inflateInternal(inflater, R.layout.layout_button_confirm, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutButtonConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutButtonConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned button layout stays detached until the caller adds it.
    return ViewDataBinding.<LayoutButtonConfirmBinding>inflateInternal(inflater, R.layout.layout_button_confirm, null, false, component);
  }

  public static LayoutButtonConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutButtonConfirmBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to an existing tree from this layout without inflating a new one.
    return (LayoutButtonConfirmBinding)bind(component, view, R.layout.layout_button_confirm);
  }
}
