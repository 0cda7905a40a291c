/*
 * Exposes the six views of the first delivery checkout page as typed final fields: two text views
 * and four edit texts. It declares no bindable variables, so its job is only to locate views. The
 * inflate overloads build a new tree from fragment_checkout_delivery_first, and the bind overloads
 * wrap a tree that was already inflated; all of them go through the base ViewDataBinding helpers.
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

import com.lanvinex.gravity.lanvinex_fullscreen.R;

/**
 * Typed handle on the views with an id in R.layout.fragment_checkout_delivery_first.
 */
public abstract class FragmentCheckoutDeliveryFirstBinding extends ViewDataBinding {
  /**
   * Fields are listed alphabetically, matching the constructor's parameter order; this is not the
   * slot order the subclass uses.
   */
  @NonNull
  public final EditText etBuzzerReceive;

  @NonNull
  public final EditText etHealthCodeReceive;

  @NonNull
  public final EditText etNoteReceive;

  @NonNull
  public final EditText etPhoneReceive;

  @NonNull
  public final TextView tvAddressReceive;

  @NonNull
  public final TextView tvNameReceive;

  /**
   * Each argument is stored as given; the subclass picks each one out of its scanned view array by
   * slot.
   */
  protected FragmentCheckoutDeliveryFirstBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etBuzzerReceive, EditText etHealthCodeReceive, EditText etNoteReceive, EditText etPhoneReceive, TextView tvAddressReceive, TextView tvNameReceive) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etBuzzerReceive = etBuzzerReceive;
    this.etHealthCodeReceive = etHealthCodeReceive;
    this.etNoteReceive = etNoteReceive;
    this.etPhoneReceive = etPhoneReceive;
    this.tvAddressReceive = tvAddressReceive;
    this.tvNameReceive = tvNameReceive;
  }

  @NonNull
  public static FragmentCheckoutDeliveryFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing a custom component is deprecated here; the three-argument overload supplies the
   * default one.
   */
  @NonNull
  @Deprecated
  public static FragmentCheckoutDeliveryFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCheckoutDeliveryFirstBinding>inflateInternal(inflater, R.layout.fragment_checkout_delivery_first, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCheckoutDeliveryFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCheckoutDeliveryFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCheckoutDeliveryFirstBinding>inflateInternal(inflater, R.layout.fragment_checkout_delivery_first, null, false, component);
  }

  /**
   * Use this on a view already inflated from this layout to get the typed fields without inflating
   * again.
   */
  public static FragmentCheckoutDeliveryFirstBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCheckoutDeliveryFirstBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCheckoutDeliveryFirstBinding)bind(component, view, R.layout.fragment_checkout_delivery_first);
  }
}
