/*
 * Gives typed access to the two views with an id in the open-pharmacies search layout: an
 * autocomplete field and a back control. It also provides the inflate and bind entry points that
 * produce the concrete binding for that layout. Every path ends in ViewDataBinding's internal
 * inflate or bind helpers, called with R.layout.fragment_search_open_pharmacies.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanvinex.gravity.lanvinex_fullscreen.R;

/**
 * Typed handle on the views with an id in R.layout.fragment_search_open_pharmacies.
 */
public abstract class FragmentSearchOpenPharmaciesBinding extends ViewDataBinding {
  /**
   * Suggestions appear only after the caller sets an adapter on this field; the binding does not
   * supply one.
   */
  @NonNull
  public final AutoCompleteTextView autocompleteSearchOpenPharmacies;

  @NonNull
  public final TextView btnBack;

  /**
   * The autocomplete field comes first, then the back control. An AutoCompleteTextView also fits
   * the TextView parameter, so swapped arguments would still compile and must be avoided.
   */
  protected FragmentSearchOpenPharmaciesBinding(Object _bindingComponent, View _root, int _localFieldCount, AutoCompleteTextView autocompleteSearchOpenPharmacies, TextView btnBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autocompleteSearchOpenPharmacies = autocompleteSearchOpenPharmacies;
    this.btnBack = btnBack;
  }

  /**
   * Uses the default component set on DataBindingUtil, which is null when none has been
   * registered.
   */
  @NonNull
  public static FragmentSearchOpenPharmaciesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchOpenPharmaciesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchOpenPharmaciesBinding>inflateInternal(inflater, R.layout.fragment_search_open_pharmacies, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root to a
   * container.
   */
  @NonNull
  public static FragmentSearchOpenPharmaciesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchOpenPharmaciesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchOpenPharmaciesBinding>inflateInternal(inflater, R.layout.fragment_search_open_pharmacies, null, false, component);
  }

  /**
   * Binds an existing tree from this layout rather than inflating a new one.
   */
  public static FragmentSearchOpenPharmaciesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchOpenPharmaciesBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSearchOpenPharmaciesBinding)bind(component, view, R.layout.fragment_search_open_pharmacies);
  }
}
