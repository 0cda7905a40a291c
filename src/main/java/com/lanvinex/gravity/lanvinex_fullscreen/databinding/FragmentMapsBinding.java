/*
 * Gives typed access to the map screen's views: an included bottom-sheet binding, back and confirm
 * images, the CoordinatorLayout root, a FrameLayout around the confirm control, and the
 * FragmentContainerView for the map. Static factories inflate R.layout.fragment_maps or wrap a
 * view already inflated from it. The overloads without a component add DataBindingUtil's default
 * component and delegate to the deprecated ones, which pass the layout id to ViewDataBinding.
 * FragmentMapsBindingImpl supplies the views.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.lanvinex.gravity.lanvinex_fullscreen.R;

/**
 * Typed handle on the views with an id in R.layout.fragment_maps.
 */
public abstract class FragmentMapsBinding extends ViewDataBinding {
  /**
   * Holds the included sheet's own binding object, not a View, so the sheet's views are reached
   * through its fields.
   */
  @NonNull
  public final BottomSheetMapsSignupBinding bottomSheet;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnConfirm;

  /**
   * In FragmentMapsBindingImpl this is slot 0, the root view of the layout itself.
   */
  @NonNull
  public final CoordinatorLayout containerFragmentMaps;

  @NonNull
  public final FrameLayout layoutConfirmPharmacy;

  @NonNull
  public final FragmentContainerView map;

  /**
   * Stores the child binding and five views as given, in alphabetical parameter order, with no
   * checks.
   */
  protected FragmentMapsBinding(Object _bindingComponent, View _root, int _localFieldCount, BottomSheetMapsSignupBinding bottomSheet, ImageView btnBack, ImageView btnConfirm, CoordinatorLayout containerFragmentMaps, FrameLayout layoutConfirmPharmacy, FragmentContainerView map) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheet = bottomSheet;
    this.btnBack = btnBack;
    this.btnConfirm = btnConfirm;
    this.containerFragmentMaps = containerFragmentMaps;
    this.layoutConfirmPharmacy = layoutConfirmPharmacy;
    this.map = map;
  }

  @NonNull
  public static FragmentMapsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and then follows the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMapsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMapsBinding>inflateInternal(inflater, R.layout.fragment_maps, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMapsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMapsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the root comes back detached.
    return ViewDataBinding.<FragmentMapsBinding>inflateInternal(inflater, R.layout.fragment_maps, null, false, component);
  }

  public static FragmentMapsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMapsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_maps.
    return (FragmentMapsBinding)bind(component, view, R.layout.fragment_maps);
  }
}
