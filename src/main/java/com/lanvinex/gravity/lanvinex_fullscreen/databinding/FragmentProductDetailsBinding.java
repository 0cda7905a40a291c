/*
 * Holds typed references to the views of the fragment_product_details layout and offers static
 * factories that inflate that layout or wrap an already inflated view. Every inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_product_details. The data binding library uses that layout id to pick the
 * subclass instance that fills the fields. The fields are final and set once in the constructor,
 * so one binding instance stays tied to the views of a single inflated hierarchy.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvinex.gravity.lanvinex_fullscreen.R;
import com.lanvinex.gravity.lanvinex_fullscreen.utils.NonScrollExpandableListView;

public abstract class FragmentProductDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final ImageView btnAddRemoveToWishListProductDetails;

  @NonNull
  public final ImageView btnAddToCart;

  @NonNull
  public final FrameLayout btnAddToCartInvisible;

  @NonNull
  public final FrameLayout btnCart;

  /**
   * Typed as a plain View rather than a widget subclass, so only View methods are available on it
   * without a cast.
   */
  @NonNull
  public final View btnCloseAdv;

  @NonNull
  public final TextView btnEquivalentsProductDetails;

  @NonNull
  public final TextView btnViewAllSimilarProductDetails;

  @NonNull
  public final ImageView btnWishlist;

  /**
   * Uses the project's NonScrollExpandableListView type, so the view with this id in the layout
   * must be of that class or the cast in the subclass constructor fails.
   */
  @NonNull
  public final NonScrollExpandableListView expandableListViewProductDetails;

  @NonNull
  public final ImageView imgAdv;

  @NonNull
  public final ImageView imgAdvInvisible;

  @NonNull
  public final ImageView imgProductDetails;

  @NonNull
  public final LinearLayout llSimilarProductProductsDetails;

  @NonNull
  public final RecyclerView recyclerViewSimilarProductProductsDetails;

  @NonNull
  public final RecyclerView recyclerViewTagProduct;

  @NonNull
  public final RelativeLayout rlAdv;

  @NonNull
  public final RelativeLayout rlCashbackProductDetails;

  @NonNull
  public final RelativeLayout rlExemptionProductDetails;

  @NonNull
  public final RelativeLayout rlPrescriptionProductDetails;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final TextView tvNProductsUserCart;

  @NonNull
  public final TextView tvNameProductDetails;

  @NonNull
  public final TextView tvPharmaceuticalCompanyProductDetails;

  @NonNull
  public final TextView tvPriceProductDetails;

  @NonNull
  public final TextView tvShortDescriptionProductDetails;

  /**
   * Only stores the views it receives, in field order. The subclass passes each one after casting
   * it from the slot array the library filled from the layout. _localFieldCount tells the base
   * class how many observable fields to track, and the subclass passes zero.
   */
  protected FragmentProductDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backArrow, ImageView btnAddRemoveToWishListProductDetails,
      ImageView btnAddToCart, FrameLayout btnAddToCartInvisible, FrameLayout btnCart,
      View btnCloseAdv, TextView btnEquivalentsProductDetails,
      TextView btnViewAllSimilarProductDetails, ImageView btnWishlist,
      NonScrollExpandableListView expandableListViewProductDetails, ImageView imgAdv,
      ImageView imgAdvInvisible, ImageView imgProductDetails,
      LinearLayout llSimilarProductProductsDetails,
      RecyclerView recyclerViewSimilarProductProductsDetails, RecyclerView recyclerViewTagProduct,
      RelativeLayout rlAdv, RelativeLayout rlCashbackProductDetails,
      RelativeLayout rlExemptionProductDetails, RelativeLayout rlPrescriptionProductDetails,
      RelativeLayout rlToolbar, TextView tvNProductsUserCart, TextView tvNameProductDetails,
      TextView tvPharmaceuticalCompanyProductDetails, TextView tvPriceProductDetails,
      TextView tvShortDescriptionProductDetails) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backArrow = backArrow;
    this.btnAddRemoveToWishListProductDetails = btnAddRemoveToWishListProductDetails;
    this.btnAddToCart = btnAddToCart;
    this.btnAddToCartInvisible = btnAddToCartInvisible;
    this.btnCart = btnCart;
    this.btnCloseAdv = btnCloseAdv;
    this.btnEquivalentsProductDetails = btnEquivalentsProductDetails;
    this.btnViewAllSimilarProductDetails = btnViewAllSimilarProductDetails;
    this.btnWishlist = btnWishlist;
    this.expandableListViewProductDetails = expandableListViewProductDetails;
    this.imgAdv = imgAdv;
    this.imgAdvInvisible = imgAdvInvisible;
    this.imgProductDetails = imgProductDetails;
    this.llSimilarProductProductsDetails = llSimilarProductProductsDetails;
    this.recyclerViewSimilarProductProductsDetails = recyclerViewSimilarProductProductsDetails;
    this.recyclerViewTagProduct = recyclerViewTagProduct;
    this.rlAdv = rlAdv;
    this.rlCashbackProductDetails = rlCashbackProductDetails;
    this.rlExemptionProductDetails = rlExemptionProductDetails;
    this.rlPrescriptionProductDetails = rlPrescriptionProductDetails;
    this.rlToolbar = rlToolbar;
    this.tvNProductsUserCart = tvNProductsUserCart;
    this.tvNameProductDetails = tvNameProductDetails;
    this.tvPharmaceuticalCompanyProductDetails = tvPharmaceuticalCompanyProductDetails;
    this.tvPriceProductDetails = tvPriceProductDetails;
    this.tvShortDescriptionProductDetails = tvShortDescriptionProductDetails;
  }

  /**
   * The overload to call in normal use, because it supplies the default binding component. When
   * attachToRoot is false, root only provides layout parameters. When it is true, the inflated
   * hierarchy is added to root.
   */
  @NonNull
  public static FragmentProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All three-argument inflation ends here. The layout id is fixed, so the object returned is
   * always the binding for fragment_product_details, typed by the explicit type argument.
   */
  @NonNull
  @Deprecated
  public static FragmentProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProductDetailsBinding>inflateInternal(inflater, R.layout.fragment_product_details, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add the returned root view
   * to a hierarchy itself.
   */
  @NonNull
  public static FragmentProductDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProductDetailsBinding>inflateInternal(inflater, R.layout.fragment_product_details, null, false, component);
  }

  /**
   * The view must come from an inflated fragment_product_details, because the binding is resolved
   * by the layout id passed below.
   */
  public static FragmentProductDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProductDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the inherited bind returns the base ViewDataBinding type.
    return (FragmentProductDetailsBinding)bind(component, view, R.layout.fragment_product_details);
  }
}
