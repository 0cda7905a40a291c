/*
 * Holds the seven id-bearing views of R.layout.bottom_sheet_blog_detail, six TextViews and a
 * NestedScrollView, plus the static factories that return the binding. Every inflate overload ends
 * in ViewDataBinding.inflateInternal with that layout id, and every bind overload ends in
 * ViewDataBinding.bind. The overloads lacking a component use
 * DataBindingUtil.getDefaultComponent(). Being abstract, the class is only instantiated through a
 * subclass that passes the views to its constructor.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanvinex.gravity.lanvinex_fullscreen.R;

/**
 * Typed handle on the views with an id in R.layout.bottom_sheet_blog_detail.
 */
public abstract class BottomSheetBlogDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnShareBlogDetail;

  /**
   * The only field that is not a TextView. It scrolls its content and takes part in nested
   * scrolling with its parent.
   */
  @NonNull
  public final NestedScrollView persistentBottomSheet;

  @NonNull
  public final TextView tvCategoriesBlogDetail;

  @NonNull
  public final TextView tvDateBlogDetail;

  @NonNull
  public final TextView tvReadBlogDetail;

  @NonNull
  public final TextView tvTextBlogDetail;

  @NonNull
  public final TextView tvTitleBlogDetail;

  /**
   * The subclass must pass views in this field order. _localFieldCount tells ViewDataBinding how
   * many observable fields to watch.
   */
  protected BottomSheetBlogDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnShareBlogDetail, NestedScrollView persistentBottomSheet, TextView tvCategoriesBlogDetail, TextView tvDateBlogDetail, TextView tvReadBlogDetail, TextView tvTextBlogDetail, TextView tvTitleBlogDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnShareBlogDetail = btnShareBlogDetail;
    this.persistentBottomSheet = persistentBottomSheet;
    this.tvCategoriesBlogDetail = tvCategoriesBlogDetail;
    this.tvDateBlogDetail = tvDateBlogDetail;
    this.tvReadBlogDetail = tvReadBlogDetail;
    this.tvTextBlogDetail = tvTextBlogDetail;
    this.tvTitleBlogDetail = tvTitleBlogDetail;
  }

  @NonNull
  public static BottomSheetBlogDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root. With false, it stays detached
    // and root is used only for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetBlogDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetBlogDetailBinding>inflateInternal(inflater, R.layout.bottom_sheet_blog_detail, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetBlogDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, attachToRoot false and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetBlogDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached, so the caller decides where the returned root
    // goes.
    return ViewDataBinding.<BottomSheetBlogDetailBinding>inflateInternal(inflater, R.layout.bottom_sheet_blog_detail, null, false, component);
  }

  public static BottomSheetBlogDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetBlogDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Only valid for a view inflated from R.layout.bottom_sheet_blog_detail; another layout breaks
    // the cast.
    return (BottomSheetBlogDetailBinding)bind(component, view, R.layout.bottom_sheet_blog_detail);
  }
}
