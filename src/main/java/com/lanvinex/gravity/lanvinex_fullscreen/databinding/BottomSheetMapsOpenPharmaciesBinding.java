/*
 * Gives typed, final handles on two views of the bottom_sheet_maps_open_pharmacies layout: a
 * LinearLayout and a RecyclerView. Static factories produce an instance either by inflating the
 * layout or by binding a view already inflated from it. Each factory without a component argument
 * forwards to its deprecated twin with DataBindingUtil.getDefaultComponent(). The twin passes the
 * layout id to ViewDataBinding. The protected constructor receives views already cast by the
 * subclass and stores them once.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvinex.gravity.lanvinex_fullscreen.R;

/**
 * Typed handle on the views with an id in R.layout.bottom_sheet_maps_open_pharmacies.
 */
public abstract class BottomSheetMapsOpenPharmaciesBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout persistentBottomSheet;

  @NonNull
  public final RecyclerView recyclerViewAddressBottomSheet;

  /**
   * _localFieldCount tells the base class how many observable fields to track. The subclass passes
   * 0.
   */
  protected BottomSheetMapsOpenPharmaciesBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout persistentBottomSheet, RecyclerView recyclerViewAddressBottomSheet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.persistentBottomSheet = persistentBottomSheet;
    this.recyclerViewAddressBottomSheet = recyclerViewAddressBottomSheet;
  }

  @NonNull
  public static BottomSheetMapsOpenPharmaciesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, so callers need not hold one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetMapsOpenPharmaciesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters and the new tree is not added to
    // it.
    return ViewDataBinding.<BottomSheetMapsOpenPharmaciesBinding>inflateInternal(inflater, R.layout.bottom_sheet_maps_open_pharmacies, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetMapsOpenPharmaciesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetMapsOpenPharmaciesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached view tree with no parent layout parameters.
    return ViewDataBinding.<BottomSheetMapsOpenPharmaciesBinding>inflateInternal(inflater, R.layout.bottom_sheet_maps_open_pharmacies, null, false, component);
  }

  public static BottomSheetMapsOpenPharmaciesBinding bind(@NonNull View view) {
    // Callers must hand in a view inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetMapsOpenPharmaciesBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for view against this layout id and casts it to this type.
    return (BottomSheetMapsOpenPharmaciesBinding)bind(component, view, R.layout.bottom_sheet_maps_open_pharmacies);
  }
}
