/*
 * Holds the four id-bearing views of R.layout.activity_wishlist: an ImageView, a RecyclerView and
 * two TextViews. It also offers static ways to inflate the layout or bind an existing view.
 * Inflation goes through ViewDataBinding.inflateInternal and binding through ViewDataBinding.bind.
 * The overloads without a component use DataBindingUtil.getDefaultComponent().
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
 * Typed handle on the views with an id in R.layout.activity_wishlist.
 */
public abstract class ActivityWishlistBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnClose;

  /**
   * Shows no items until a caller sets a LayoutManager and an adapter; this class sets neither.
   */
  @NonNull
  public final RecyclerView recyclerViewWishlist;

  @NonNull
  public final TextView tvNWishlistProducts;

  @NonNull
  public final TextView tvNoProductsInTheWishlist;

  /**
   * Views arrive in field order from the subclass. _localFieldCount is passed on as the count of
   * observable fields to track.
   */
  protected ActivityWishlistBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView btnClose, RecyclerView recyclerViewWishlist, TextView tvNWishlistProducts, TextView tvNoProductsInTheWishlist) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.recyclerViewWishlist = recyclerViewWishlist;
    this.tvNWishlistProducts = tvNWishlistProducts;
    this.tvNoProductsInTheWishlist = tvNoProductsInTheWishlist;
  }

  @NonNull
  public static ActivityWishlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root. With false, root only shapes the
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWishlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWishlistBinding>inflateInternal(inflater, R.layout.activity_wishlist, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWishlistBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, attachToRoot false and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWishlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and not attached, the returned root is free to be added anywhere, for example
    // as an activity's content view.
    return ViewDataBinding.<ActivityWishlistBinding>inflateInternal(inflater, R.layout.activity_wishlist, null, false, component);
  }

  public static ActivityWishlistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWishlistBinding bind(@NonNull View view, @Nullable Object component) {
    // view must have been inflated from R.layout.activity_wishlist for the cast to hold.
    return (ActivityWishlistBinding)bind(component, view, R.layout.activity_wishlist);
  }
}
