/*
 * Gives typed, final references to the back button, pager and tab strip of
 * R.layout.fragment_booked_services. Static factories produce the binding either by inflating that
 * layout or by attaching to an already inflated view. The factories route through
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id, and the overloads
 * without a component argument supply DataBindingUtil.getDefaultComponent().
 */
package com.lanvinex.gravity.lanvinex_fullscreen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

import com.lanvinex.gravity.lanvinex_fullscreen.R;

/**
 * Typed handle on the views with an id in R.layout.fragment_booked_services.
 */
public abstract class FragmentBookedServicesBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnBack;

  @NonNull
  public final ViewPager2 viewPagerBookedServices;

  @NonNull
  public final TabLayout viewPagerTabBookedServices;

  /**
   * Only stores the given views, so a subclass must look them up and cast them. The local field
   * count goes unchanged to ViewDataBinding.
   */
  protected FragmentBookedServicesBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnBack, ViewPager2 viewPagerBookedServices, TabLayout viewPagerTabBookedServices) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.viewPagerBookedServices = viewPagerBookedServices;
    this.viewPagerTabBookedServices = viewPagerTabBookedServices;
  }

  @NonNull
  public static FragmentBookedServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the layout is added to root. Otherwise a root that is not null
    // only lends its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBookedServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBookedServicesBinding>inflateInternal(inflater, R.layout.fragment_booked_services, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBookedServicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBookedServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent is null and attachment is off, so the returned root is detached until the caller adds
    // it.
    return ViewDataBinding.<FragmentBookedServicesBinding>inflateInternal(inflater, R.layout.fragment_booked_services, null, false, component);
  }

  public static FragmentBookedServicesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBookedServicesBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_booked_services layout for the binding
    // found for it to have this type.
    return (FragmentBookedServicesBinding)bind(component, view, R.layout.fragment_booked_services);
  }
}
