/*
 * Gives typed, final references to the back image and the delivery list in the delivery history
 * layout. It also holds one bindable nullable Boolean, isVisible, whose setter a subclass must
 * implement. Static factories inflate R.layout.fragment_delivery_history or bind an existing view
 * from it. The overloads without a component pass DataBindingUtil's default component to the
 * deprecated ones, and those call ViewDataBinding.inflateInternal or bind.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvinex.gravity.lanvinex_fullscreen.R;

/**
 * Typed handle on the views with an id in R.layout.fragment_delivery_history.
 */
public abstract class FragmentDeliveryHistoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBackDeliveryHistory;

  @NonNull
  public final RecyclerView recyclerViewDeliveryInProgressHistory;

  /**
   * Holds the last value given to setIsVisible. It stays null until that setter runs.
   */
  @Bindable
  protected Boolean mIsVisible;

  /**
   * Stores views that a subclass has already located. _localFieldCount goes to the base class.
   */
  protected FragmentDeliveryHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView btnBackDeliveryHistory, RecyclerView recyclerViewDeliveryInProgressHistory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBackDeliveryHistory = btnBackDeliveryHistory;
    this.recyclerViewDeliveryInProgressHistory = recyclerViewDeliveryInProgressHistory;
  }

  /**
   * Implementations must store the value and schedule a rebind, so the view that depends on it
   * updates.
   */
  public abstract void setIsVisible(@Nullable Boolean isVisible);

  @Nullable
  public Boolean getIsVisible() {
    return mIsVisible;
  }

  @NonNull
  public static FragmentDeliveryHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the layout to root. False only borrows layout parameters from it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeliveryHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_delivery_history and returns its binding.
    return ViewDataBinding.<FragmentDeliveryHistoryBinding>inflateInternal(inflater, R.layout.fragment_delivery_history, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDeliveryHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeliveryHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false leaves the view detached and without parent layout parameters.
    return ViewDataBinding.<FragmentDeliveryHistoryBinding>inflateInternal(inflater, R.layout.fragment_delivery_history, null, false, component);
  }

  public static FragmentDeliveryHistoryBinding bind(@NonNull View view) {
    // Wraps a view already inflated from the delivery history layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeliveryHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding to build. The result is cast to this type.
    return (FragmentDeliveryHistoryBinding)bind(component, view, R.layout.fragment_delivery_history);
  }
}
