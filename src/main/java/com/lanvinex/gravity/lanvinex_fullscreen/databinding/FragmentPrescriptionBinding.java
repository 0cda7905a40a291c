/*
 * Exposes the views of fragment_prescription as fields, including two nested bindings for included
 * layouts, and offers static factories that inflate the layout or wrap an existing view. The
 * overloads without a component substitute DataBindingUtil.getDefaultComponent(). They then
 * delegate to the component-taking overloads, which call inflateInternal or bind with
 * R.layout.fragment_prescription.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanvinex.gravity.lanvinex_fullscreen.R;

/**
 * Typed handle on the views with an id in R.layout.fragment_prescription.
 */
public abstract class FragmentPrescriptionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LinearLayout container;

  /**
   * Holds the binding of an included layout rather than a view, so that layout's own views are
   * reached through this field.
   */
  @NonNull
  public final LayoutButtonUsercart2Binding layoutButtonUsercart;

  @NonNull
  public final LayoutPrescriptionBinding layoutPrescription;

  @NonNull
  public final TextView tvNProductsWithPrescription;

  /**
   * Stores what the subclass located. The two binding parameters must already be constructed
   * bindings of the included layouts.
   */
  protected FragmentPrescriptionBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView btnBack, LinearLayout container, LayoutButtonUsercart2Binding layoutButtonUsercart, LayoutPrescriptionBinding layoutPrescription, TextView tvNProductsWithPrescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.container = container;
    this.layoutButtonUsercart = layoutButtonUsercart;
    this.layoutPrescription = layoutPrescription;
    this.tvNProductsWithPrescription = tvNProductsWithPrescription;
  }

  @NonNull
  public static FragmentPrescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated tree becomes a child of root; with false, root only
   * supplies layout parameters.
   */
  @NonNull
  @Deprecated
  public static FragmentPrescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPrescriptionBinding>inflateInternal(inflater, R.layout.fragment_prescription, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPrescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, so the inflated root has no parent layout parameters.
   */
  @NonNull
  @Deprecated
  public static FragmentPrescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPrescriptionBinding>inflateInternal(inflater, R.layout.fragment_prescription, null, false, component);
  }

  public static FragmentPrescriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an existing fragment_prescription view with the given component instead of inflating a
   * new one.
   */
  @Deprecated
  public static FragmentPrescriptionBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPrescriptionBinding)bind(component, view, R.layout.fragment_prescription);
  }
}
