/*
 * Gives typed, final references to the three buttons and the name text in the choose-pharmacy
 * layout. It also offers static factories that inflate R.layout.fragment_choose_pharmacy or attach
 * to a view already inflated from it. The overloads that take no component use DataBindingUtil's
 * default component and pass it to the deprecated overloads, which call
 * ViewDataBinding.inflateInternal or bind. Subclasses supply the views through the protected
 * constructor.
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
 * Typed handle on the views with an id in R.layout.fragment_choose_pharmacy.
 */
public abstract class FragmentChoosePharmacyBinding extends ViewDataBinding {
  @NonNull
  public final Button btnInsertAddress;

  @NonNull
  public final Button btnInsertCodePharmacy;

  @NonNull
  public final Button btnSkip;

  @NonNull
  public final TextView tvChoosePharmacyName;

  /**
   * The views arrive already located and cast by the subclass. The constructor only stores them,
   * and _localFieldCount goes to the base class.
   */
  protected FragmentChoosePharmacyBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnInsertAddress, Button btnInsertCodePharmacy, Button btnSkip, TextView tvChoosePharmacyName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnInsertAddress = btnInsertAddress;
    this.btnInsertCodePharmacy = btnInsertCodePharmacy;
    this.btnSkip = btnSkip;
    this.tvChoosePharmacyName = tvChoosePharmacyName;
  }

  @NonNull
  public static FragmentChoosePharmacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new tree is added to root or only takes layout parameters
    // from it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChoosePharmacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_choose_pharmacy and returns the binding created for it.
    return ViewDataBinding.<FragmentChoosePharmacyBinding>inflateInternal(inflater, R.layout.fragment_choose_pharmacy, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChoosePharmacyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent container, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChoosePharmacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false mean the view starts detached, with no parent-derived layout
    // parameters.
    return ViewDataBinding.<FragmentChoosePharmacyBinding>inflateInternal(inflater, R.layout.fragment_choose_pharmacy, null, false, component);
  }

  public static FragmentChoosePharmacyBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from the choose-pharmacy layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChoosePharmacyBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks which binding is built for the view. The result is cast back to this
    // type.
    return (FragmentChoosePharmacyBinding)bind(component, view, R.layout.fragment_choose_pharmacy);
  }
}
