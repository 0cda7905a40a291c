/*
 * Gives fragment code typed fields for the sixteen views of fragment_details_delivery_history, so
 * callers never look views up by id. The static inflate and bind methods pass this layout id to
 * ViewDataBinding, which builds the layout's binding subclass; that subclass's constructor hands
 * the views to the protected constructor here, which stores each one once in a final field.
 * Overloads without a component argument fetch DataBindingUtil.getDefaultComponent() and forward
 * to the deprecated overloads, so every path ends in inflateInternal or the base bind call.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvinex.gravity.lanvinex_fullscreen.R;

/**
 * Typed handle on the views with an id in R.layout.fragment_details_delivery_history.
 */
public abstract class FragmentDetailsDeliveryHistoryBinding extends ViewDataBinding {
  /**
   * Fields are final and set only in the constructor, so they keep pointing at the views of the
   * one inflated layout for the binding's lifetime; a re-inflated layout needs a new binding.
   */
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView buzzerDetailsHistory;

  @NonNull
  public final TextView customerInfoDetailsHistory;

  @NonNull
  public final TextView deliveryTypeDetailsHistory;

  @NonNull
  public final TextView discountCodeDetailsHistory;

  @NonNull
  public final TextView healthcodeDetailsHistory;

  @NonNull
  public final TextView nonceInfoDetailsHistory;

  @NonNull
  public final TextView noteDetailsHistory;

  @NonNull
  public final TextView paymentInfoDetailsHistory;

  @NonNull
  public final TextView pharmacyInfoDetailsHistory;

  @NonNull
  public final TextView phoneDetailsHistory;

  /**
   * The only field besides btnBack that is not a TextView; the binding sets no adapter or layout
   * manager on it, so the owner must supply both.
   */
  @NonNull
  public final RecyclerView recyclerViewDetailsHistory;

  @NonNull
  public final TextView statusDetailsHistory;

  @NonNull
  public final TextView totalDetailsHistory;

  @NonNull
  public final TextView tvDeliveryInformation;

  @NonNull
  public final TextView tvDeliveryTypeDetailsHistory;

  /**
   * Views arrive in alphabetical field order, not layout order, and the subclass maps its slot
   * array onto this order (buzzerDetailsHistory is slot 8 but the second view argument).
   * _localFieldCount goes to ViewDataBinding as the number of observed fields, and the subclass
   * passes 0.
   */
  protected FragmentDetailsDeliveryHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView btnBack, TextView buzzerDetailsHistory, TextView customerInfoDetailsHistory, TextView deliveryTypeDetailsHistory, TextView discountCodeDetailsHistory, TextView healthcodeDetailsHistory, TextView nonceInfoDetailsHistory, TextView noteDetailsHistory, TextView paymentInfoDetailsHistory, TextView pharmacyInfoDetailsHistory, TextView phoneDetailsHistory, RecyclerView recyclerViewDetailsHistory, TextView statusDetailsHistory, TextView totalDetailsHistory, TextView tvDeliveryInformation, TextView tvDeliveryTypeDetailsHistory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.buzzerDetailsHistory = buzzerDetailsHistory;
    this.customerInfoDetailsHistory = customerInfoDetailsHistory;
    this.deliveryTypeDetailsHistory = deliveryTypeDetailsHistory;
    this.discountCodeDetailsHistory = discountCodeDetailsHistory;
    this.healthcodeDetailsHistory = healthcodeDetailsHistory;
    this.nonceInfoDetailsHistory = nonceInfoDetailsHistory;
    this.noteDetailsHistory = noteDetailsHistory;
    this.paymentInfoDetailsHistory = paymentInfoDetailsHistory;
    this.pharmacyInfoDetailsHistory = pharmacyInfoDetailsHistory;
    this.phoneDetailsHistory = phoneDetailsHistory;
    this.recyclerViewDetailsHistory = recyclerViewDetailsHistory;
    this.statusDetailsHistory = statusDetailsHistory;
    this.totalDetailsHistory = totalDetailsHistory;
    this.tvDeliveryInformation = tvDeliveryInformation;
    this.tvDeliveryTypeDetailsHistory = tvDeliveryTypeDetailsHistory;
  }

  /**
   * Inflates with the process-wide default component; pass attachToRoot false when a fragment's
   * onCreateView returns getRoot(), because the fragment manager attaches the view itself.
   */
  @NonNull
  public static FragmentDetailsDeliveryHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root and attachToRoot keep LayoutInflater.inflate semantics: with a null root nothing is
   * attached and the root's XML layout params are not applied.
   */
  @NonNull
  @Deprecated
  public static FragmentDetailsDeliveryHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDetailsDeliveryHistoryBinding>inflateInternal(inflater, R.layout.fragment_details_delivery_history, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add getRoot() to a hierarchy
   * itself.
   */
  @NonNull
  public static FragmentDetailsDeliveryHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDetailsDeliveryHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form called with a null root and attachToRoot false.
    return ViewDataBinding.<FragmentDetailsDeliveryHistoryBinding>inflateInternal(inflater, R.layout.fragment_details_delivery_history, null, false, component);
  }

  /**
   * Binds a view that already exists, which should be the root inflated from this layout.
   */
  public static FragmentDetailsDeliveryHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDetailsDeliveryHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks the binding up by layout id, and the cast relies on that id mapping to
    // this type.
    return (FragmentDetailsDeliveryHistoryBinding)bind(component, view, R.layout.fragment_details_delivery_history);
  }
}
