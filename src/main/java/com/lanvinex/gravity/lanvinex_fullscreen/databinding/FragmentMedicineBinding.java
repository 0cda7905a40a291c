/*
 * Gives typed access to the medicine screen's three id-bearing views: an add button, a ViewPager2
 * and a TabLayout. Static factories inflate R.layout.fragment_medicine or wrap a view already
 * inflated from it. The overloads without a component add DataBindingUtil's default one and
 * delegate to the deprecated overloads, which pass the layout id to ViewDataBinding.
 * FragmentMedicineBindingImpl finds the views and calls the constructor.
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
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

import com.lanvinex.gravity.lanvinex_fullscreen.R;

/**
 * Typed handle on the views with an id in R.layout.fragment_medicine.
 */
public abstract class FragmentMedicineBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAddMedicine;

  /**
   * The pager and the tab strip are separate fields, and nothing in this class connects them to
   * each other.
   */
  @NonNull
  public final ViewPager2 viewPagerMedicine;

  @NonNull
  public final TabLayout viewPagerTabMedicine;

  /**
   * Stores the three views as given, in alphabetical parameter order, without checks.
   */
  protected FragmentMedicineBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnAddMedicine, ViewPager2 viewPagerMedicine, TabLayout viewPagerTabMedicine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddMedicine = btnAddMedicine;
    this.viewPagerMedicine = viewPagerMedicine;
    this.viewPagerTabMedicine = viewPagerTabMedicine;
  }

  @NonNull
  public static FragmentMedicineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and delegates to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMedicineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMedicineBinding>inflateInternal(inflater, R.layout.fragment_medicine, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMedicineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMedicineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the returned root is detached.
    return ViewDataBinding.<FragmentMedicineBinding>inflateInternal(inflater, R.layout.fragment_medicine, null, false, component);
  }

  public static FragmentMedicineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMedicineBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_medicine.
    return (FragmentMedicineBinding)bind(component, view, R.layout.fragment_medicine);
  }
}
