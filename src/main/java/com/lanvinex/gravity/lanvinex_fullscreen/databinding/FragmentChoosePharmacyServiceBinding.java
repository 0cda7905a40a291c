/*
 * Gives typed, final references to the back control, the service list and the title text in the
 * choose-pharmacy-service layout. It adds static factories for inflating
 * R.layout.fragment_choose_pharmacy_service or binding a view already built from it. The factories
 * without a component pass DataBindingUtil's default component on to the deprecated overloads, and
 * those delegate to ViewDataBinding.inflateInternal or bind. A concrete subclass supplies the
 * located views through the protected constructor.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvinex.gravity.lanvinex_fullscreen.R;

/**
 * Typed handle on the views with an id in R.layout.fragment_choose_pharmacy_service.
 */
public abstract class FragmentChoosePharmacyServiceBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnBack;

  @NonNull
  public final RecyclerView recyclerViewChoosePharmacyService;

  @NonNull
  public final TextView tvNameChoosePharmacyService;

  /**
   * Only stores the given views. Looking them up and casting them is the subclass's job, and
   * _localFieldCount goes unchanged to ViewDataBinding.
   */
  protected FragmentChoosePharmacyServiceBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnBack, RecyclerView recyclerViewChoosePharmacyService, TextView tvNameChoosePharmacyService) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.recyclerViewChoosePharmacyService = recyclerViewChoosePharmacyService;
    this.tvNameChoosePharmacyService = tvNameChoosePharmacyService;
  }

  @NonNull
  public static FragmentChoosePharmacyServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true, the inflated layout is added to root. Otherwise root, which may be
    // null, only helps build layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChoosePharmacyServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_choose_pharmacy_service through inflateInternal and returns the binding
    // made for it.
    return ViewDataBinding.<FragmentChoosePharmacyServiceBinding>inflateInternal(inflater, R.layout.fragment_choose_pharmacy_service, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChoosePharmacyServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // A parentless inflate that uses the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChoosePharmacyServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false gives a detached view tree.
    return ViewDataBinding.<FragmentChoosePharmacyServiceBinding>inflateInternal(inflater, R.layout.fragment_choose_pharmacy_service, null, false, component);
  }

  public static FragmentChoosePharmacyServiceBinding bind(@NonNull View view) {
    // Use this for a view that already holds this layout. It returns the binding for that view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChoosePharmacyServiceBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to create. The result is cast to this class.
    return (FragmentChoosePharmacyServiceBinding)bind(component, view, R.layout.fragment_choose_pharmacy_service);
  }
}
