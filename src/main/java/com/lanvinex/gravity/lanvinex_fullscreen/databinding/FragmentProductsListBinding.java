/*
 * Exposes typed references to the twelve views of the fragment_products_list layout, including an
 * AppCompatAutoCompleteTextView and two RecyclerViews, and provides static inflate and bind
 * factories. Every factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_products_list, so the library picks the subclass instance that fills the final
 * fields. Callers use those fields directly after inflation, since nothing here binds data into
 * them.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvinex.gravity.lanvinex_fullscreen.R;

public abstract class FragmentProductsListBinding extends ViewDataBinding {
  /**
   * Typed as the AppCompat auto-complete widget, so AutoCompleteTextView methods such as
   * setAdapter work without a cast.
   */
  @NonNull
  public final AppCompatAutoCompleteTextView autocompleteProductsList;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final ImageView btnCloseFilter;

  @NonNull
  public final ImageView btnFilter;

  @NonNull
  public final LinearLayout containerProductsList;

  @NonNull
  public final ImageView imgAdv;

  @NonNull
  public final LinearLayout llFilterProductsList;

  @NonNull
  public final RecyclerView recyclerViewFilterProductsList;

  @NonNull
  public final RecyclerView recyclerViewProductsList;

  @NonNull
  public final RelativeLayout rlAdv;

  @NonNull
  public final TextView tvTitleProductsList;

  /**
   * Only stores the views. The subclass passes them cast from the slots that mapBindings filled,
   * and _localFieldCount is the number of observable fields the base class tracks.
   */
  protected FragmentProductsListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatAutoCompleteTextView autocompleteProductsList,
      ImageView backArrow, TextView btnBack, ImageView btnCloseFilter, ImageView btnFilter,
      LinearLayout containerProductsList, ImageView imgAdv, LinearLayout llFilterProductsList,
      RecyclerView recyclerViewFilterProductsList, RecyclerView recyclerViewProductsList,
      RelativeLayout rlAdv, TextView tvTitleProductsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autocompleteProductsList = autocompleteProductsList;
    this.backArrow = backArrow;
    this.btnBack = btnBack;
    this.btnCloseFilter = btnCloseFilter;
    this.btnFilter = btnFilter;
    this.containerProductsList = containerProductsList;
    this.imgAdv = imgAdv;
    this.llFilterProductsList = llFilterProductsList;
    this.recyclerViewFilterProductsList = recyclerViewFilterProductsList;
    this.recyclerViewProductsList = recyclerViewProductsList;
    this.rlAdv = rlAdv;
    this.tvTitleProductsList = tvTitleProductsList;
  }

  @NonNull
  public static FragmentProductsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. When attachToRoot is false, root only provides layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProductsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Fixes the layout id, so the returned object is always the binding for
    // fragment_products_list.
    return ViewDataBinding.<FragmentProductsListBinding>inflateInternal(inflater, R.layout.fragment_products_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProductsListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and attachToRoot false, so the caller must place the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProductsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProductsListBinding>inflateInternal(inflater, R.layout.fragment_products_list, null, false, component);
  }

  public static FragmentProductsListBinding bind(@NonNull View view) {
    // The view must be the root of an inflated fragment_products_list, because the binding is
    // looked up by that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProductsListBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast from the base ViewDataBinding that the inherited bind returns.
    return (FragmentProductsListBinding)bind(component, view, R.layout.fragment_products_list);
  }
}
