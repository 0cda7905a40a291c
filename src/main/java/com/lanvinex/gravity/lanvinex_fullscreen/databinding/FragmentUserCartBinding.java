/*
 * Typed access to the user cart layout. Ten fields cover its views with ids, and one of them is
 * itself a nested binding for an included button layout. There is also a nullable Boolean
 * variable, isVisible, that the layout reads. Static factories inflate R.layout.fragment_user_cart
 * or bind to an existing view, using the default binding component unless one is passed. Writes to
 * isVisible go through the abstract setter, so the subclass can mark itself dirty and schedule the
 * view update; the getter only reads the stored field.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvinex.gravity.lanvinex_fullscreen.R;

/**
 * Typed handle on the views with an id in R.layout.fragment_user_cart.
 */
public abstract class FragmentUserCartBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final LinearLayout containerUserCart;

  @NonNull
  public final FrameLayout flButtonUsercart;

  @NonNull
  public final ImageView imgAdv;

  /**
   * Unlike the other fields, this is a binding, not a view. Its root sits inside flButtonUsercart,
   * and it receives this binding's lifecycle owner and rebind passes.
   */
  @NonNull
  public final LayoutButtonUsercartBinding layoutButtonUsercart;

  @NonNull
  public final RecyclerView recyclerViewProductsSuggestions;

  @NonNull
  public final RecyclerView recyclerViewUserCart;

  @NonNull
  public final RelativeLayout rlAdv;

  @NonNull
  public final TextView titleSuggestionProduct;

  @NonNull
  public final TextView tvNProductsUserCart;

  /**
   * Starts as null. The rebind maps null to false, so flButtonUsercart is hidden until true is
   * set.
   */
  @Bindable
  protected Boolean mIsVisible;

  /**
   * The subclass passes 1 as _localFieldCount, unlike the layouts without variables, which pass 0.
   */
  protected FragmentUserCartBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView btnClose, LinearLayout containerUserCart, FrameLayout flButtonUsercart, ImageView imgAdv, LayoutButtonUsercartBinding layoutButtonUsercart, RecyclerView recyclerViewProductsSuggestions, RecyclerView recyclerViewUserCart, RelativeLayout rlAdv, TextView titleSuggestionProduct, TextView tvNProductsUserCart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.containerUserCart = containerUserCart;
    this.flButtonUsercart = flButtonUsercart;
    this.imgAdv = imgAdv;
    this.layoutButtonUsercart = layoutButtonUsercart;
    this.recyclerViewProductsSuggestions = recyclerViewProductsSuggestions;
    this.recyclerViewUserCart = recyclerViewUserCart;
    this.rlAdv = rlAdv;
    this.titleSuggestionProduct = titleSuggestionProduct;
    this.tvNProductsUserCart = tvNProductsUserCart;
  }

  /**
   * This setter is how the visibility of the cart button container changes. Writing mIsVisible
   * directly would not schedule a rebind.
   */
  public abstract void setIsVisible(@Nullable Boolean isVisible);

  @Nullable
  public Boolean getIsVisible() {
    // Returns the last value set, not the view's current visibility, which only changes once the
    // pending bindings run.
    return mIsVisible;
  }

  @NonNull
  public static FragmentUserCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflating the layout also inflates the included button layout and creates its binding as
    // part of the same call.
    return ViewDataBinding.<FragmentUserCartBinding>inflateInternal(inflater, R.layout.fragment_user_cart, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentUserCartBinding>inflateInternal(inflater, R.layout.fragment_user_cart, null, false, component);
  }

  public static FragmentUserCartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserCartBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view tree already inflated from this layout, including its included button layout.
    return (FragmentUserCartBinding)bind(component, view, R.layout.fragment_user_cart);
  }
}
