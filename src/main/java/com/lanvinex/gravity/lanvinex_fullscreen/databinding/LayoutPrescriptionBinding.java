/*
 * Holds typed references to the views of the layout_prescription layout and offers static ways to
 * get a binding for it. A binding comes either from inflating that layout or from attaching to a
 * view already inflated from it. Each inflate and bind path ends in a ViewDataBinding helper that
 * builds the concrete subclass, and that subclass fills the final view fields once through the
 * protected constructor. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), so callers can get a binding without supplying a
 * component.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanvinex.gravity.lanvinex_fullscreen.R;

public abstract class LayoutPrescriptionBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor and is marked non-null, so callers can use
   * it directly once a binding exists. The order of the constructor parameters, not the field
   * names, decides which view lands in which field, so the subclass must pass the views in exactly
   * that order.
   */
  @NonNull
  public final TextView addNrePhoto;

  @NonNull
  public final EditText etDoctorAddress;

  @NonNull
  public final EditText etDoctorName;

  @NonNull
  public final EditText etDoctorPhone;

  @NonNull
  public final EditText etNrePrescription;

  @NonNull
  public final LinearLayout llAddressPrescription;

  @NonNull
  public final LinearLayout llDoctorInfo;

  @NonNull
  public final LinearLayout llDoctorPrescription;

  @NonNull
  public final LinearLayout llNrePrescription;

  @NonNull
  public final LinearLayout llPrescriptionPharmacy;

  @NonNull
  public final AppCompatRadioButton radioButtonAddress;

  @NonNull
  public final AppCompatRadioButton radioButtonDoctor;

  @NonNull
  public final AppCompatRadioButton radioButtonNre;

  @NonNull
  public final AppCompatRadioButton radioButtonPharmacy;

  @NonNull
  public final RadioGroup radioGroupPrescription;

  @NonNull
  public final Spinner spinnerHoursPrescription;

  @NonNull
  public final TextView tvNameItemPrescription;

  @NonNull
  public final TextView tvPrescriptionAddressPrice;

  @NonNull
  public final TextView tvPrescriptionDoctorPrice;

  @NonNull
  public final TextView tvPrescriptionNrePrice;

  @NonNull
  public final TextView tvPrescriptionPharmacyPrice;

  @NonNull
  public final TextView tvSelectedFile;

  /**
   * _root is the top view of the layout and _localFieldCount is the number of observable fields
   * the subclass tracks; both go to ViewDataBinding before any view field is set, and the views
   * arrive positionally in the same order as the fields.
   */
  protected LayoutPrescriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addNrePhoto, EditText etDoctorAddress, EditText etDoctorName, EditText etDoctorPhone,
      EditText etNrePrescription, LinearLayout llAddressPrescription, LinearLayout llDoctorInfo,
      LinearLayout llDoctorPrescription, LinearLayout llNrePrescription,
      LinearLayout llPrescriptionPharmacy, AppCompatRadioButton radioButtonAddress,
      AppCompatRadioButton radioButtonDoctor, AppCompatRadioButton radioButtonNre,
      AppCompatRadioButton radioButtonPharmacy, RadioGroup radioGroupPrescription,
      Spinner spinnerHoursPrescription, TextView tvNameItemPrescription,
      TextView tvPrescriptionAddressPrice, TextView tvPrescriptionDoctorPrice,
      TextView tvPrescriptionNrePrice, TextView tvPrescriptionPharmacyPrice,
      TextView tvSelectedFile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addNrePhoto = addNrePhoto;
    this.etDoctorAddress = etDoctorAddress;
    this.etDoctorName = etDoctorName;
    this.etDoctorPhone = etDoctorPhone;
    this.etNrePrescription = etNrePrescription;
    this.llAddressPrescription = llAddressPrescription;
    this.llDoctorInfo = llDoctorInfo;
    this.llDoctorPrescription = llDoctorPrescription;
    this.llNrePrescription = llNrePrescription;
    this.llPrescriptionPharmacy = llPrescriptionPharmacy;
    this.radioButtonAddress = radioButtonAddress;
    this.radioButtonDoctor = radioButtonDoctor;
    this.radioButtonNre = radioButtonNre;
    this.radioButtonPharmacy = radioButtonPharmacy;
    this.radioGroupPrescription = radioGroupPrescription;
    this.spinnerHoursPrescription = spinnerHoursPrescription;
    this.tvNameItemPrescription = tvNameItemPrescription;
    this.tvPrescriptionAddressPrice = tvPrescriptionAddressPrice;
    this.tvPrescriptionDoctorPrice = tvPrescriptionDoctorPrice;
    this.tvPrescriptionNrePrice = tvPrescriptionNrePrice;
    this.tvPrescriptionPharmacyPrice = tvPrescriptionPharmacyPrice;
    this.tvSelectedFile = tvSelectedFile;
  }

  /**
   * Inflates layout_prescription with the default component; as with LayoutInflater, when
   * attachToRoot is false, root only supplies layout parameters and the caller must add the
   * returned binding's root view itself.
   */
  @NonNull
  public static LayoutPrescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the three-argument inflate but with an explicit binding component, which may be null;
   * the cast is needed because inflateInternal is typed through ViewDataBinding.
   */
  @Deprecated
  @NonNull
  public static LayoutPrescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LayoutPrescriptionBinding)ViewDataBinding.<LayoutPrescriptionBinding>inflateInternal(inflater, R.layout.layout_prescription, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the layout's root view gets no
   * parent-derived layout parameters until the caller adds it to a container.
   */
  @NonNull
  public static LayoutPrescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false here, so the result matches the one-argument inflate except for
   * the chosen component.
   */
  @Deprecated
  @NonNull
  public static LayoutPrescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (LayoutPrescriptionBinding)ViewDataBinding.<LayoutPrescriptionBinding>inflateInternal(inflater, R.layout.layout_prescription, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from layout_prescription instead of inflating a new
   * one, using the default component.
   */
  public static LayoutPrescriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Hands the view and the layout id to ViewDataBinding's bind helper, which expects the view to
   * be the root of this same layout.
   */
  @Deprecated
  public static LayoutPrescriptionBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutPrescriptionBinding)bind(component, view, R.layout.layout_prescription);
  }
}
