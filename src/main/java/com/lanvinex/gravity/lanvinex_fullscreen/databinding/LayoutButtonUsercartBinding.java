/*
 * Holds the btnPickUpAtThePharmacy and btnReceiveAtHome Buttons and the totalUserCart TextView of
 * layout_button_usercart as final fields, assigned once in the protected constructor. Instances
 * come from the static methods: inflate creates the view tree from
 * R.layout.layout_button_usercart, and bind attaches to a tree that is already inflated. Every
 * overload without a component argument supplies DataBindingUtil.getDefaultComponent() before
 * delegating to the deprecated variant, which does the work through ViewDataBinding.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanvinex.gravity.lanvinex_fullscreen.R;

/**
 * Typed handle on the views with an id in R.layout.layout_button_usercart.
 */
public abstract class LayoutButtonUsercartBinding extends ViewDataBinding {
  @NonNull
  public final Button btnPickUpAtThePharmacy;

  @NonNull
  public final Button btnReceiveAtHome;

  @NonNull
  public final TextView totalUserCart;

  /**
   * The subclass calls this with the views already cast, in this parameter order; _localFieldCount
   * goes to ViewDataBinding unchanged.
   */
  protected LayoutButtonUsercartBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnPickUpAtThePharmacy, Button btnReceiveAtHome, TextView totalUserCart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPickUpAtThePharmacy = btnPickUpAtThePharmacy;
    this.btnReceiveAtHome = btnReceiveAtHome;
    this.totalUserCart = totalUserCart;
  }

  @NonNull
  public static LayoutButtonUsercartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutButtonUsercartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing attachToRoot true adds the new view to root; false uses root, if any, only for
    // layout params.
    return ViewDataBinding.<LayoutButtonUsercartBinding>inflateInternal(inflater, R.layout.layout_button_usercart, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutButtonUsercartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutButtonUsercartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutButtonUsercartBinding>inflateInternal(inflater, R.layout.layout_button_usercart, null, false, component);
  }

  public static LayoutButtonUsercartBinding bind(@NonNull View view) {
    // Binds to an existing view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutButtonUsercartBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutButtonUsercartBinding)bind(component, view, R.layout.layout_button_usercart);
  }
}
