/*
 * Holds typed references to seven views of R.layout.activity_product_cabinet_detail, plus the
 * static ways to get an instance. Each inflate overload ends in ViewDataBinding.inflateInternal
 * with that layout id, and both bind overloads go through ViewDataBinding.bind. The overloads
 * without a component fill in DataBindingUtil.getDefaultComponent(). Because the class is
 * abstract, callers always receive a subclass that hands the views to the protected constructor.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanvinex.gravity.lanvinex_fullscreen.R;

/**
 * Typed handle on the views with an id in R.layout.activity_product_cabinet_detail.
 */
public abstract class ActivityProductCabinetDetailBinding extends ViewDataBinding {
  /**
   * btnBack is typed as a TextView here, so only TextView and View methods are available on it.
   */
  @NonNull
  public final TextView btnBack;

  @NonNull
  public final Button btnRequestAtPharmacy;

  @NonNull
  public final ImageView imgProductCabinet;

  @NonNull
  public final TextView tvBrandProductCabinet;

  @NonNull
  public final TextView tvExpiringDate;

  @NonNull
  public final TextView tvNameProductCabinet;

  @NonNull
  public final TextView tvNote;

  /**
   * Views must be passed in this parameter order, which follows the field order rather than the
   * order the views sit in the layout. _localFieldCount tells ViewDataBinding how many observable
   * fields to track.
   */
  protected ActivityProductCabinetDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnBack, Button btnRequestAtPharmacy, ImageView imgProductCabinet, TextView tvBrandProductCabinet, TextView tvExpiringDate, TextView tvNameProductCabinet, TextView tvNote) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnRequestAtPharmacy = btnRequestAtPharmacy;
    this.imgProductCabinet = imgProductCabinet;
    this.tvBrandProductCabinet = tvBrandProductCabinet;
    this.tvExpiringDate = tvExpiringDate;
    this.tvNameProductCabinet = tvNameProductCabinet;
    this.tvNote = tvNote;
  }

  @NonNull
  public static ActivityProductCabinetDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root. With false, root is used only to
    // build layout params for the new root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProductCabinetDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Each call inflates a new view tree and returns a new binding for it.
    return ViewDataBinding.<ActivityProductCabinetDetailBinding>inflateInternal(inflater, R.layout.activity_product_cabinet_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProductCabinetDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProductCabinetDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and attachToRoot is false, so the returned root is detached and layout
    // attributes that need a parent are not applied.
    return ViewDataBinding.<ActivityProductCabinetDetailBinding>inflateInternal(inflater, R.layout.activity_product_cabinet_detail, null, false, component);
  }

  public static ActivityProductCabinetDetailBinding bind(@NonNull View view) {
    // Binds a view that was already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProductCabinetDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from R.layout.activity_product_cabinet_detail for the cast
    // to hold.
    return (ActivityProductCabinetDetailBinding)bind(component, view, R.layout.activity_product_cabinet_detail);
  }
}
