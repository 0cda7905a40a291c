/*
 * Gives typed, final references to the views of R.layout.fragment_blog_detail, including the
 * binding of the bottom sheet layout nested inside it. Its static factories inflate that layout or
 * attach to an existing view, always through ViewDataBinding with R.layout.fragment_blog_detail.
 * The overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.lanvinex.gravity.lanvinex_fullscreen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanvinex.gravity.lanvinex_fullscreen.R;

/**
 * Typed handle on the views with an id in R.layout.fragment_blog_detail.
 */
public abstract class FragmentBlogDetailBinding extends ViewDataBinding {
  @NonNull
  public final BottomSheetBlogDetailBinding bottomSheetBlogDetail;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final CoordinatorLayout containerFragmentBlogDetail;

  @NonNull
  public final ImageView imgBlogDetail;

  /**
   * Stores the nested binding and views as given. Registering the nested binding as a child is
   * left to the subclass.
   */
  protected FragmentBlogDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, BottomSheetBlogDetailBinding bottomSheetBlogDetail, TextView btnBack, CoordinatorLayout containerFragmentBlogDetail, ImageView imgBlogDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetBlogDetail = bottomSheetBlogDetail;
    this.btnBack = btnBack;
    this.containerFragmentBlogDetail = containerFragmentBlogDetail;
    this.imgBlogDetail = imgBlogDetail;
  }

  @NonNull
  public static FragmentBlogDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root. With false, root, which may be
    // null, only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBlogDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBlogDetailBinding>inflateInternal(inflater, R.layout.fragment_blog_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBlogDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBlogDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent or attachment, leaving the caller to place the root view in a
    // hierarchy.
    return ViewDataBinding.<FragmentBlogDetailBinding>inflateInternal(inflater, R.layout.fragment_blog_detail, null, false, component);
  }

  public static FragmentBlogDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBlogDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_blog_detail layout for the binding found
    // for it to have this type.
    return (FragmentBlogDetailBinding)bind(component, view, R.layout.fragment_blog_detail);
  }
}
