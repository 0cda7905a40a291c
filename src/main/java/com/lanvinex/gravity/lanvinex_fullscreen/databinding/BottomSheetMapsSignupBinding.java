/*
 * Gives typed, final handles on five views of the bottom_sheet_maps_signup layout: three
 * LinearLayouts, a FragmentContainerView and a RecyclerView. Static factories either inflate that
 * layout or bind a view already inflated from it. The overloads without a component argument
 * forward to their deprecated twins using DataBindingUtil.getDefaultComponent(), and the twins
 * hand the layout id to ViewDataBinding. Fields are assigned once in the protected constructor
 * from views the subclass has already cast.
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
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvinex.gravity.lanvinex_fullscreen.R;

/**
 * Typed handle on the views with an id in R.layout.bottom_sheet_maps_signup.
 */
public abstract class BottomSheetMapsSignupBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llChooseAddress;

  /**
   * The implementation fills this field from bindings[0], so it is the layout root itself rather
   * than a child.
   */
  @NonNull
  public final LinearLayout persistentBottomSheet;

  @NonNull
  public final FragmentContainerView placeAutocomplete;

  @NonNull
  public final RecyclerView recyclerViewAddressBottomSheet;

  /**
   * The parameters are in alphabetical field order. The subclass must pass each view in the
   * matching position, or the casts and field assignments end up swapped.
   */
  protected BottomSheetMapsSignupBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llAddress, LinearLayout llChooseAddress, LinearLayout persistentBottomSheet, FragmentContainerView placeAutocomplete, RecyclerView recyclerViewAddressBottomSheet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llAddress = llAddress;
    this.llChooseAddress = llChooseAddress;
    this.persistentBottomSheet = persistentBottomSheet;
    this.placeAutocomplete = placeAutocomplete;
    this.recyclerViewAddressBottomSheet = recyclerViewAddressBottomSheet;
  }

  @NonNull
  public static BottomSheetMapsSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component on the caller's behalf.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetMapsSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root supplies only layout parameters and does not receive the
    // inflated tree.
    return ViewDataBinding.<BottomSheetMapsSignupBinding>inflateInternal(inflater, R.layout.bottom_sheet_maps_signup, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetMapsSignupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetMapsSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false yields a detached tree with no parent layout parameters.
    return ViewDataBinding.<BottomSheetMapsSignupBinding>inflateInternal(inflater, R.layout.bottom_sheet_maps_signup, null, false, component);
  }

  public static BottomSheetMapsSignupBinding bind(@NonNull View view) {
    // The view passed in should come from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetMapsSignupBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves a binding for view against this layout id and casts the result to this type.
    return (BottomSheetMapsSignupBinding)bind(component, view, R.layout.bottom_sheet_maps_signup);
  }
}
