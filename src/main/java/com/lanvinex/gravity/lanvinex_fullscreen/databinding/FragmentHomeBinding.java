/*
 * Gives typed access to fragment_home: an autocomplete field, a cart FrameLayout with a count
 * TextView, the CoordinatorLayout root, and the included bottom sheet as its own
 * BottomSheetHomeBinding. The protected constructor stores what the subclass passes in, and the
 * inflate and bind overloads route through the default or a given component to ViewDataBinding
 * with this layout id.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanvinex.gravity.lanvinex_fullscreen.R;

/**
 * Typed handle on the views with an id in R.layout.fragment_home.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final AutoCompleteTextView autocompleteHome;

  /**
   * A nested binding for the included layout rather than a view; the subclass registers it, so
   * invalidation, pending checks, the lifecycle owner and rebinds all reach it.
   */
  @NonNull
  public final BottomSheetHomeBinding bottomSheetHome;

  @NonNull
  public final FrameLayout btnCart;

  /**
   * Filled from slot 0, the root of the inflated layout.
   */
  @NonNull
  public final CoordinatorLayout containerFragmentHome;

  @NonNull
  public final TextView tvNProductsUserCart;

  /**
   * bottomSheetHome arrives already built by mapBindings from the include, and this constructor
   * only stores it.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, AutoCompleteTextView autocompleteHome, BottomSheetHomeBinding bottomSheetHome, FrameLayout btnCart, CoordinatorLayout containerFragmentHome, TextView tvNProductsUserCart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autocompleteHome = autocompleteHome;
    this.bottomSheetHome = bottomSheetHome;
    this.btnCart = btnCart;
    this.containerFragmentHome = containerFragmentHome;
    this.tvNProductsUserCart = tvNProductsUserCart;
  }

  /**
   * Inflates with the default component; root and attachToRoot keep their LayoutInflater.inflate
   * meaning.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  /**
   * Binds a view inflated from fragment_home, and the overload below casts the result to this
   * type.
   */
  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
