/*
 * Gives typed access to the open-pharmacies map screen: an included bottom-sheet binding, a back
 * control, the CoordinatorLayout root and the FragmentContainerView for the map. Static factories
 * inflate R.layout.fragment_maps_open_pharmacies or wrap an existing view from it. The overloads
 * without a component add DataBindingUtil's default one and delegate to the deprecated forms,
 * which hand the layout id to ViewDataBinding. FragmentMapsOpenPharmaciesBindingImpl builds the
 * instance.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.lanvinex.gravity.lanvinex_fullscreen.R;

/**
 * Typed handle on the views with an id in R.layout.fragment_maps_open_pharmacies.
 */
public abstract class FragmentMapsOpenPharmaciesBinding extends ViewDataBinding {
  @NonNull
  public final BottomSheetMapsOpenPharmaciesBinding bottomSheet;

  /**
   * Typed as TextView, whereas btnBack in the other layouts here is an ImageView, so handlers
   * cannot assume a shared view type.
   */
  @NonNull
  public final TextView btnBack;

  /**
   * Slot 0 in the implementation, which makes it the root view of the layout.
   */
  @NonNull
  public final CoordinatorLayout containerFragmentMaps;

  @NonNull
  public final FragmentContainerView map;

  /**
   * Stores the child binding and three views unchecked, in alphabetical parameter order.
   */
  protected FragmentMapsOpenPharmaciesBinding(Object _bindingComponent, View _root, int _localFieldCount, BottomSheetMapsOpenPharmaciesBinding bottomSheet, TextView btnBack, CoordinatorLayout containerFragmentMaps, FragmentContainerView map) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheet = bottomSheet;
    this.btnBack = btnBack;
    this.containerFragmentMaps = containerFragmentMaps;
    this.map = map;
  }

  @NonNull
  public static FragmentMapsOpenPharmaciesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and delegates to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMapsOpenPharmaciesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMapsOpenPharmaciesBinding>inflateInternal(inflater, R.layout.fragment_maps_open_pharmacies, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMapsOpenPharmaciesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMapsOpenPharmaciesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the result.
    return ViewDataBinding.<FragmentMapsOpenPharmaciesBinding>inflateInternal(inflater, R.layout.fragment_maps_open_pharmacies, null, false, component);
  }

  public static FragmentMapsOpenPharmaciesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMapsOpenPharmaciesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_maps_open_pharmacies.
    return (FragmentMapsOpenPharmaciesBinding)bind(component, view, R.layout.fragment_maps_open_pharmacies);
  }
}
