/*
 * Holds typed references to the delivery checkout screen's views: a back button, a progress bar, a
 * pager, and a frame that wraps an included cart-button layout. It also holds one bindable Boolean
 * that controls that frame. Callers set the flag through setIsVisible, which the subclass
 * implements to mark it dirty and schedule a rebind, and read it back with getIsVisible. The
 * static inflate and bind overloads build the instance from fragment_checkout_delivery.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.lanvinex.gravity.lanvinex_fullscreen.R;

/**
 * Typed handle on the views with an id in R.layout.fragment_checkout_delivery.
 */
public abstract class FragmentCheckoutDeliveryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final FrameLayout flButtonUsercart;

  /**
   * This is the nested binding of the included layout, not a View; the included views are reached
   * through it.
   */
  @NonNull
  public final LayoutButtonUsercart2Binding layoutButtonUsercart;

  @NonNull
  public final ProgressBar progressBarCheckout;

  @NonNull
  public final ViewPager2 viewPagerCheckout;

  /**
   * Backing field for the isVisible variable. It is null until set, and the getter returns it
   * unchanged.
   */
  @Bindable
  protected Boolean mIsVisible;

  protected FragmentCheckoutDeliveryBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView btnBack, FrameLayout flButtonUsercart, LayoutButtonUsercart2Binding layoutButtonUsercart, ProgressBar progressBarCheckout, ViewPager2 viewPagerCheckout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.flButtonUsercart = flButtonUsercart;
    this.layoutButtonUsercart = layoutButtonUsercart;
    this.progressBarCheckout = progressBarCheckout;
    this.viewPagerCheckout = viewPagerCheckout;
  }

  /**
   * Implementations store the value and request a rebind; writing mIsVisible directly would change
   * nothing on screen until some other rebind ran.
   */
  public abstract void setIsVisible(@Nullable Boolean isVisible);

  /**
   * Returns the raw Boolean, so null means the value was never set or was set to null, which is
   * not the same as false.
   */
  @Nullable
  public Boolean getIsVisible() {
    return mIsVisible;
  }

  @NonNull
  public static FragmentCheckoutDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCheckoutDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCheckoutDeliveryBinding>inflateInternal(inflater, R.layout.fragment_checkout_delivery, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCheckoutDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCheckoutDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root must be added to a
    // container by the caller.
    return ViewDataBinding.<FragmentCheckoutDeliveryBinding>inflateInternal(inflater, R.layout.fragment_checkout_delivery, null, false, component);
  }

  public static FragmentCheckoutDeliveryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCheckoutDeliveryBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCheckoutDeliveryBinding)bind(component, view, R.layout.fragment_checkout_delivery);
  }
}
