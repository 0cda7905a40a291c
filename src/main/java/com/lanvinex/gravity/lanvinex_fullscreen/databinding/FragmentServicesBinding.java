/*
 * Exposes the four views that have ids in the services layout as final fields, and offers static
 * factories that either inflate R.layout.fragment_services or attach to a view that already
 * exists. Every factory ends in one of two ViewDataBinding helpers, with the layout id fixed here.
 * The overloads without a component argument fill in DataBindingUtil's default component, which is
 * null unless one has been set. The class holds no state beyond the view fields, which a concrete
 * subclass fills through the protected constructor.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

import com.lanvinex.gravity.lanvinex_fullscreen.R;

/**
 * Typed handle on the views with an id in R.layout.fragment_services.
 */
public abstract class FragmentServicesBinding extends ViewDataBinding {
  @NonNull
  public final EditText autocompleteService;

  @NonNull
  public final TextView btnBookedServices;

  @NonNull
  public final ViewPager2 viewPagerServices;

  @NonNull
  public final TabLayout viewPagerTabServices;

  /**
   * Only a subclass calls this, passing views it has already located. _localFieldCount goes to the
   * base class, which sizes its bookkeeping for observed fields from it.
   */
  protected FragmentServicesBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText autocompleteService, TextView btnBookedServices, ViewPager2 viewPagerServices, TabLayout viewPagerTabServices) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autocompleteService = autocompleteService;
    this.btnBookedServices = btnBookedServices;
    this.viewPagerServices = viewPagerServices;
    this.viewPagerTabServices = viewPagerTabServices;
  }

  @NonNull
  public static FragmentServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding for its root view. When
    // attachToRoot is false, root only supplies layout parameters and the new view is not added to
    // it.
    return ViewDataBinding.<FragmentServicesBinding>inflateInternal(inflater, R.layout.fragment_services, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentServicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root gets no layout parameters from a container and is
    // attached nowhere; the caller must add it.
    return ViewDataBinding.<FragmentServicesBinding>inflateInternal(inflater, R.layout.fragment_services, null, false, component);
  }

  public static FragmentServicesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentServicesBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view tree already inflated from this layout, instead of inflating a new one.
    return (FragmentServicesBinding)bind(component, view, R.layout.fragment_services);
  }
}
