/*
 * Gives typed, final handles on seven views of the fragment_add_medicine_to_cabinet layout. These
 * are a TextView back control, a save Button, two EditTexts, an ImageView and two TextViews.
 * Static factories create an instance by inflating that layout or by binding a view already
 * inflated from it. The overloads without a component forward to deprecated twins with
 * DataBindingUtil.getDefaultComponent(), and those call ViewDataBinding with the layout id. The
 * protected constructor stores each view once, so the fields never change after construction.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanvinex.gravity.lanvinex_fullscreen.R;

/**
 * Typed handle on the views with an id in R.layout.fragment_add_medicine_to_cabinet.
 */
public abstract class FragmentAddMedicineToCabinetBinding extends ViewDataBinding {
  /**
   * The field is named btnBack, but the view is a TextView, not a Button.
   */
  @NonNull
  public final TextView btnBack;

  @NonNull
  public final Button btnSaveCabinet;

  @NonNull
  public final EditText etExpiringDateCabinet;

  @NonNull
  public final EditText etNoteCabinet;

  @NonNull
  public final ImageView imgProductCabinet;

  @NonNull
  public final TextView tvBrandProductCabinet;

  @NonNull
  public final TextView tvNameProductCabinet;

  /**
   * Views arrive already cast by the subclass in this alphabetical parameter order.
   * _localFieldCount is the number of observable fields the base class tracks.
   */
  protected FragmentAddMedicineToCabinetBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnBack, Button btnSaveCabinet, EditText etExpiringDateCabinet, EditText etNoteCabinet, ImageView imgProductCabinet, TextView tvBrandProductCabinet, TextView tvNameProductCabinet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnSaveCabinet = btnSaveCabinet;
    this.etExpiringDateCabinet = etExpiringDateCabinet;
    this.etNoteCabinet = etNoteCabinet;
    this.imgProductCabinet = imgProductCabinet;
    this.tvBrandProductCabinet = tvBrandProductCabinet;
    this.tvNameProductCabinet = tvNameProductCabinet;
  }

  @NonNull
  public static FragmentAddMedicineToCabinetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component so callers can omit it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddMedicineToCabinetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root contributes layout parameters only and the tree stays
    // unattached.
    return ViewDataBinding.<FragmentAddMedicineToCabinetBinding>inflateInternal(inflater, R.layout.fragment_add_medicine_to_cabinet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddMedicineToCabinetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddMedicineToCabinetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false produce a detached tree lacking parent layout parameters.
    return ViewDataBinding.<FragmentAddMedicineToCabinetBinding>inflateInternal(inflater, R.layout.fragment_add_medicine_to_cabinet, null, false, component);
  }

  public static FragmentAddMedicineToCabinetBinding bind(@NonNull View view) {
    // Expects a view inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddMedicineToCabinetBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for view against this layout id and casts it to this type.
    return (FragmentAddMedicineToCabinetBinding)bind(component, view, R.layout.fragment_add_medicine_to_cabinet);
  }
}
