/*
 * Exposes an ImageView, a TextView, a RecyclerView and the nested binding of an included layout,
 * all set once through the protected constructor. Static inflate overloads resolve to
 * ViewDataBinding.inflateInternal with activity_delivery_details, and bind resolves to
 * ViewDataBinding.bind. Variants without a component use DataBindingUtil.getDefaultComponent().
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
import androidx.recyclerview.widget.RecyclerView;

import com.lanvinex.gravity.lanvinex_fullscreen.R;

/**
 * Typed handle on the views with an id in R.layout.activity_delivery_details.
 */
public abstract class ActivityDeliveryDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnClose;

  /**
   * Not a view but the binding created for an included layout; the included views are reached
   * through it.
   */
  @NonNull
  public final LayoutDeliveryDetailsBinding layoutDeliveryDetails;

  @NonNull
  public final RecyclerView recyclerViewDeliveryDetails;

  @NonNull
  public final TextView tvNProductsDeliveryDetails;

  /**
   * The subclass hands over the include's binding together with the three views; all four are
   * assigned once.
   */
  protected ActivityDeliveryDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView btnClose, LayoutDeliveryDetailsBinding layoutDeliveryDetails, RecyclerView recyclerViewDeliveryDetails, TextView tvNProductsDeliveryDetails) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.layoutDeliveryDetails = layoutDeliveryDetails;
    this.recyclerViewDeliveryDetails = recyclerViewDeliveryDetails;
    this.tvNProductsDeliveryDetails = tvNProductsDeliveryDetails;
  }

  @NonNull
  public static ActivityDeliveryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeliveryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_delivery_details under root, attaching it only when attachToRoot is true,
    // and returns the binding for the new tree.
    return ViewDataBinding.<ActivityDeliveryDetailsBinding>inflateInternal(inflater, R.layout.activity_delivery_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeliveryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeliveryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parentless inflation: the caller receives a detached tree to place itself.
    return ViewDataBinding.<ActivityDeliveryDetailsBinding>inflateInternal(inflater, R.layout.activity_delivery_details, null, false, component);
  }

  public static ActivityDeliveryDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeliveryDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast from the general type returned by ViewDataBinding.bind, which picks the binding by
    // layout id.
    return (ActivityDeliveryDetailsBinding)bind(component, view, R.layout.activity_delivery_details);
  }
}
