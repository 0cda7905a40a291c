/*
 * Gives typed, final references to the views in the open-pharmacy detail layout: a back control,
 * three action buttons and five text views for the name, address, phone, mail and hours. Static
 * factories inflate R.layout.fragment_detail_open_pharmacy or bind an already inflated view.
 * Overloads without a component pass DataBindingUtil's default component to the deprecated
 * versions, and those call ViewDataBinding.inflateInternal or bind. The protected constructor
 * receives the views from a concrete subclass.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanvinex.gravity.lanvinex_fullscreen.R;

/**
 * Typed handle on the views with an id in R.layout.fragment_detail_open_pharmacy.
 */
public abstract class FragmentDetailOpenPharmacyBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnBack;

  @NonNull
  public final Button btnPharmacyInfoCall;

  @NonNull
  public final Button btnPharmacyInfoReach;

  @NonNull
  public final Button btnPharmacyInfoSendEmail;

  @NonNull
  public final TextView tvPharmacyInfoAddress;

  @NonNull
  public final TextView tvPharmacyInfoHours;

  @NonNull
  public final TextView tvPharmacyInfoMail;

  @NonNull
  public final TextView tvPharmacyInfoName;

  @NonNull
  public final TextView tvPharmacyInfoPhone;

  /**
   * All nine views are passed in already cast by the subclass, and this constructor only stores
   * them. Argument order matters: the three buttons come before the five text views, and each
   * group is in field order.
   */
  protected FragmentDetailOpenPharmacyBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnBack, Button btnPharmacyInfoCall, Button btnPharmacyInfoReach, Button btnPharmacyInfoSendEmail, TextView tvPharmacyInfoAddress, TextView tvPharmacyInfoHours, TextView tvPharmacyInfoMail, TextView tvPharmacyInfoName, TextView tvPharmacyInfoPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnPharmacyInfoCall = btnPharmacyInfoCall;
    this.btnPharmacyInfoReach = btnPharmacyInfoReach;
    this.btnPharmacyInfoSendEmail = btnPharmacyInfoSendEmail;
    this.tvPharmacyInfoAddress = tvPharmacyInfoAddress;
    this.tvPharmacyInfoHours = tvPharmacyInfoHours;
    this.tvPharmacyInfoMail = tvPharmacyInfoMail;
    this.tvPharmacyInfoName = tvPharmacyInfoName;
    this.tvPharmacyInfoPhone = tvPharmacyInfoPhone;
  }

  @NonNull
  public static FragmentDetailOpenPharmacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root. False only takes layout parameters from root, which
    // may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDetailOpenPharmacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_detail_open_pharmacy and returns the binding created for
    // it.
    return ViewDataBinding.<FragmentDetailOpenPharmacyBinding>inflateInternal(inflater, R.layout.fragment_detail_open_pharmacy, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDetailOpenPharmacyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDetailOpenPharmacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached view tree with no parent layout parameters.
    return ViewDataBinding.<FragmentDetailOpenPharmacyBinding>inflateInternal(inflater, R.layout.fragment_detail_open_pharmacy, null, false, component);
  }

  public static FragmentDetailOpenPharmacyBinding bind(@NonNull View view) {
    // Returns the binding for a view that was already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDetailOpenPharmacyBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build. The result is cast back to this
    // class.
    return (FragmentDetailOpenPharmacyBinding)bind(component, view, R.layout.fragment_detail_open_pharmacy);
  }
}
