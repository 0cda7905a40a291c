/*
 * Presents the views of layout_delivery_details as typed fields: three LinearLayout rows named for
 * prescription, coupon and discount prices, and six TextViews for the various prices and the
 * total. All are final and assigned once, in the protected constructor, from views the concrete
 * subclass has already located and cast. The static inflate and bind overloads are the entry
 * points. The ones without a component argument add DataBindingUtil.getDefaultComponent() and
 * delegate to deprecated overloads that hand R.layout.layout_delivery_details to ViewDataBinding.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanvinex.gravity.lanvinex_fullscreen.R;

/**
 * Typed handle on the views with an id in R.layout.layout_delivery_details.
 */
public abstract class LayoutDeliveryDetailsBinding extends ViewDataBinding {
  /**
   * Each ll field is the LinearLayout row paired by name with a tv field below, so a caller can
   * reach the whole row as well as its text.
   */
  @NonNull
  public final LinearLayout llCouponPriceDeliveryDetails;

  @NonNull
  public final LinearLayout llDiscountPriceDeliveryDetails;

  @NonNull
  public final LinearLayout llPrescriptionPriceDeliveryDetails;

  @NonNull
  public final TextView tvCouponPriceDeliveryDetails;

  @NonNull
  public final TextView tvDiscountPriceDeliveryDetails;

  @NonNull
  public final TextView tvPrescriptionPriceDeliveryDetails;

  @NonNull
  public final TextView tvPriceDeliveryDetails;

  @NonNull
  public final TextView tvPriceProductsDeliveryDetails;

  @NonNull
  public final TextView tvTotalDeliveryDetails;

  /**
   * The nine view arguments are in alphabetical order of field name. The subclass must pass them
   * in exactly this order: several share a type, so a swap would compile but wire the wrong view.
   */
  protected LayoutDeliveryDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llCouponPriceDeliveryDetails, LinearLayout llDiscountPriceDeliveryDetails, LinearLayout llPrescriptionPriceDeliveryDetails, TextView tvCouponPriceDeliveryDetails, TextView tvDiscountPriceDeliveryDetails, TextView tvPrescriptionPriceDeliveryDetails, TextView tvPriceDeliveryDetails, TextView tvPriceProductsDeliveryDetails, TextView tvTotalDeliveryDetails) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llCouponPriceDeliveryDetails = llCouponPriceDeliveryDetails;
    this.llDiscountPriceDeliveryDetails = llDiscountPriceDeliveryDetails;
    this.llPrescriptionPriceDeliveryDetails = llPrescriptionPriceDeliveryDetails;
    this.tvCouponPriceDeliveryDetails = tvCouponPriceDeliveryDetails;
    this.tvDiscountPriceDeliveryDetails = tvDiscountPriceDeliveryDetails;
    this.tvPrescriptionPriceDeliveryDetails = tvPrescriptionPriceDeliveryDetails;
    this.tvPriceDeliveryDetails = tvPriceDeliveryDetails;
    this.tvPriceProductsDeliveryDetails = tvPriceProductsDeliveryDetails;
    this.tvTotalDeliveryDetails = tvTotalDeliveryDetails;
  }

  @NonNull
  public static LayoutDeliveryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDeliveryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflated view gets layout params from root when one is given, and it is added to root
    // only if attachToRoot is true.
    return ViewDataBinding.<LayoutDeliveryDetailsBinding>inflateInternal(inflater, R.layout.layout_delivery_details, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDeliveryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDeliveryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the view is neither attached nor sized by a container at inflation.
    return ViewDataBinding.<LayoutDeliveryDetailsBinding>inflateInternal(inflater, R.layout.layout_delivery_details, null, false, component);
  }

  public static LayoutDeliveryDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDeliveryDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutDeliveryDetailsBinding)bind(component, view, R.layout.layout_delivery_details);
  }
}
