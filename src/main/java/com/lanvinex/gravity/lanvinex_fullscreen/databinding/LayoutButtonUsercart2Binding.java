/*
 * Exposes the three id-bearing views of layout_button_usercart_2 as final fields set once by the
 * protected constructor: the btnNext ImageView and the btnViewDetails and tvTotalUserCart
 * TextViews. Callers get an instance through the static inflate or bind methods. The short
 * overloads add DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones, which
 * pass R.layout.layout_button_usercart_2 to ViewDataBinding. The object returned is the concrete
 * subclass, which supplies the views in this constructor's order.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanvinex.gravity.lanvinex_fullscreen.R;

/**
 * Typed handle on the views with an id in R.layout.layout_button_usercart_2.
 */
public abstract class LayoutButtonUsercart2Binding extends ViewDataBinding {
  @NonNull
  public final ImageView btnNext;

  @NonNull
  public final TextView btnViewDetails;

  @NonNull
  public final TextView tvTotalUserCart;

  /**
   * Argument order matters: a subclass passes the ImageView first, then the two TextViews,
   * matching the field list.
   */
  protected LayoutButtonUsercart2Binding(Object _bindingComponent, View _root, int _localFieldCount, ImageView btnNext, TextView btnViewDetails, TextView tvTotalUserCart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.btnViewDetails = btnViewDetails;
    this.tvTotalUserCart = tvTotalUserCart;
  }

  @NonNull
  public static LayoutButtonUsercart2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutButtonUsercart2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutButtonUsercart2Binding>inflateInternal(inflater, R.layout.layout_button_usercart_2, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutButtonUsercart2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutButtonUsercart2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the inflated view takes no layout params from a container and is not
    // attached anywhere.
    return ViewDataBinding.<LayoutButtonUsercart2Binding>inflateInternal(inflater, R.layout.layout_button_usercart_2, null, false, component);
  }

  public static LayoutButtonUsercart2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutButtonUsercart2Binding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding is looked up, so the cast relies on view being that
    // layout's root.
    return (LayoutButtonUsercart2Binding)bind(component, view, R.layout.layout_button_usercart_2);
  }
}
