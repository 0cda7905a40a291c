/*
 * Gives typed, final handles on four views of the fragment_add_pharmacy_code layout: an ImageView
 * close control, two Buttons and an EditText. Static factories build an instance by inflating that
 * layout or by binding a view already inflated from it. Each overload without a component forwards
 * to its deprecated twin with DataBindingUtil.getDefaultComponent(), and the twin hands the layout
 * id to ViewDataBinding. The protected constructor stores each view once.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanvinex.gravity.lanvinex_fullscreen.R;

/**
 * Typed handle on the views with an id in R.layout.fragment_add_pharmacy_code.
 */
public abstract class FragmentAddPharmacyCodeBinding extends ViewDataBinding {
  /**
   * The field is named btnClose, but the view is an ImageView.
   */
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final Button btnConfirmPharmacyCode;

  @NonNull
  public final Button btnScanCodePharmacy;

  @NonNull
  public final EditText etAddPharmacyCode;

  /**
   * Views arrive already cast, in alphabetical field order. _localFieldCount sets how many
   * observable fields the base class tracks.
   */
  protected FragmentAddPharmacyCodeBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView btnClose, Button btnConfirmPharmacyCode, Button btnScanCodePharmacy, EditText etAddPharmacyCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnConfirmPharmacyCode = btnConfirmPharmacyCode;
    this.btnScanCodePharmacy = btnScanCodePharmacy;
    this.etAddPharmacyCode = etAddPharmacyCode;
  }

  @NonNull
  public static FragmentAddPharmacyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component for the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddPharmacyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root gives layout parameters only and does not receive the tree.
    return ViewDataBinding.<FragmentAddPharmacyCodeBinding>inflateInternal(inflater, R.layout.fragment_add_pharmacy_code, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddPharmacyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddPharmacyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false produce a detached tree with no parent layout parameters.
    return ViewDataBinding.<FragmentAddPharmacyCodeBinding>inflateInternal(inflater, R.layout.fragment_add_pharmacy_code, null, false, component);
  }

  public static FragmentAddPharmacyCodeBinding bind(@NonNull View view) {
    // The view should come from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddPharmacyCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for view against this layout id and casts it to this type.
    return (FragmentAddPharmacyCodeBinding)bind(component, view, R.layout.fragment_add_pharmacy_code);
  }
}
