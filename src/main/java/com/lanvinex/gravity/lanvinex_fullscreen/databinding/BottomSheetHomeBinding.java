/*
 * Holds the eleven id-bearing views of R.layout.bottom_sheet_home: five TextViews, two
 * LinearLayouts, a ProgressBar and three RecyclerViews. It also offers static factories that
 * return the binding. Inflate overloads end in ViewDataBinding.inflateInternal with that layout
 * id, bind overloads end in ViewDataBinding.bind, and the overloads without a component use
 * DataBindingUtil.getDefaultComponent(). As the class is abstract, instances come from a subclass
 * that supplies all eleven views through the protected constructor.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvinex.gravity.lanvinex_fullscreen.R;

/**
 * Typed handle on the views with an id in R.layout.bottom_sheet_home.
 */
public abstract class BottomSheetHomeBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnBlogHome;

  @NonNull
  public final TextView btnMedicineHome;

  @NonNull
  public final TextView btnSendCreditHome;

  @NonNull
  public final TextView btnSignInHome;

  /**
   * A plain container: hiding it or adding children to it affects its whole group of child views
   * at once.
   */
  @NonNull
  public final LinearLayout llBannersHome;

  @NonNull
  public final LinearLayout llCashbackHome;

  /**
   * This class never changes its visibility or progress; callers own both.
   */
  @NonNull
  public final ProgressBar progressBarCashbackHome;

  /**
   * Each of the three RecyclerViews shows nothing until a caller sets its own LayoutManager and
   * adapter.
   */
  @NonNull
  public final RecyclerView recyclerViewAddressHome;

  @NonNull
  public final RecyclerView recyclerViewBlogHome;

  @NonNull
  public final RecyclerView recyclerViewPharmacyHome;

  @NonNull
  public final TextView tvCashbackCreditHome;

  /**
   * All eleven views must be passed in this field order, which is alphabetical by field name
   * rather than layout order. _localFieldCount is handed to ViewDataBinding as the number of
   * observable fields it tracks.
   */
  protected BottomSheetHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnBlogHome, TextView btnMedicineHome, TextView btnSendCreditHome, TextView btnSignInHome, LinearLayout llBannersHome, LinearLayout llCashbackHome, ProgressBar progressBarCashbackHome, RecyclerView recyclerViewAddressHome, RecyclerView recyclerViewBlogHome, RecyclerView recyclerViewPharmacyHome, TextView tvCashbackCreditHome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBlogHome = btnBlogHome;
    this.btnMedicineHome = btnMedicineHome;
    this.btnSendCreditHome = btnSendCreditHome;
    this.btnSignInHome = btnSignInHome;
    this.llBannersHome = llBannersHome;
    this.llCashbackHome = llCashbackHome;
    this.progressBarCashbackHome = progressBarCashbackHome;
    this.recyclerViewAddressHome = recyclerViewAddressHome;
    this.recyclerViewBlogHome = recyclerViewBlogHome;
    this.recyclerViewPharmacyHome = recyclerViewPharmacyHome;
    this.tvCashbackCreditHome = tvCashbackCreditHome;
  }

  @NonNull
  public static BottomSheetHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root. With false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetHomeBinding>inflateInternal(inflater, R.layout.bottom_sheet_home, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, attachToRoot false and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned root is detached, so the caller must add it to a parent or set it as content.
    return ViewDataBinding.<BottomSheetHomeBinding>inflateInternal(inflater, R.layout.bottom_sheet_home, null, false, component);
  }

  public static BottomSheetHomeBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from R.layout.bottom_sheet_home.
    return (BottomSheetHomeBinding)bind(component, view, R.layout.bottom_sheet_home);
  }
}
