/*
 * Gives typed, final references to the views with ids in the first checkout pickup layout: three
 * edit fields and two text views. Static factories either inflate that layout or bind a view that
 * is already inflated, and each returns a binding for it. The short overloads fill in
 * DataBindingUtil's default component and pass it on to the deprecated forms that take a component
 * explicitly. Those forms call ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_checkout_pickup_first.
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
 * Typed handle on the views with an id in R.layout.fragment_checkout_pickup_first.
 */
public abstract class FragmentCheckoutPickupFirstBinding extends ViewDataBinding {
  @NonNull
  public final EditText etHealthCodeReceive;

  @NonNull
  public final EditText etNoteReceive;

  @NonNull
  public final EditText etPhoneReceive;

  @NonNull
  public final TextView selectPickupTime;

  @NonNull
  public final TextView tvPharmacyInfoFirst;

  /**
   * A concrete subclass passes in the views it has already found by id. _localFieldCount goes to
   * the base class unchanged.
   */
  protected FragmentCheckoutPickupFirstBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etHealthCodeReceive, EditText etNoteReceive, EditText etPhoneReceive, TextView selectPickupTime, TextView tvPharmacyInfoFirst) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etHealthCodeReceive = etHealthCodeReceive;
    this.etNoteReceive = etNoteReceive;
    this.etPhoneReceive = etPhoneReceive;
    this.selectPickupTime = selectPickupTime;
    this.tvPharmacyInfoFirst = tvPharmacyInfoFirst;
  }

  @NonNull
  public static FragmentCheckoutPickupFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root. With false, root only supplies
    // layout parameters, and root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCheckoutPickupFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_checkout_pickup_first and returns the binding object
    // created for it, typed as this class.
    return ViewDataBinding.<FragmentCheckoutPickupFirstBinding>inflateInternal(inflater, R.layout.fragment_checkout_pickup_first, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCheckoutPickupFirstBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates the layout without a parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCheckoutPickupFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the new view is not attached and gets no layout parameters
    // from a container.
    return ViewDataBinding.<FragmentCheckoutPickupFirstBinding>inflateInternal(inflater, R.layout.fragment_checkout_pickup_first, null, false, component);
  }

  public static FragmentCheckoutPickupFirstBinding bind(@NonNull View view) {
    // Use this for a view already inflated from this layout. It returns the binding for that view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCheckoutPickupFirstBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for the given view. The result is
    // then cast to this class.
    return (FragmentCheckoutPickupFirstBinding)bind(component, view, R.layout.fragment_checkout_pickup_first);
  }
}
