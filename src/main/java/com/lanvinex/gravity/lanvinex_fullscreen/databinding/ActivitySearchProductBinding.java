/*
 * Exposes the one FragmentContainerView with an id in R.layout.activity_search_product, plus the
 * static factories for the binding. The inflate overloads end in ViewDataBinding.inflateInternal
 * with that layout, and the bind overloads end in ViewDataBinding.bind. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.lanvinex.gravity.lanvinex_fullscreen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.lanvinex.gravity.lanvinex_fullscreen.R;

/**
 * Typed handle on the views with an id in R.layout.activity_search_product.
 */
public abstract class ActivitySearchProductBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView navHostFragmentSearchProduct;

  /**
   * The subclass supplies the container view. _localFieldCount goes to ViewDataBinding as the
   * number of observable fields to watch.
   */
  protected ActivitySearchProductBinding(Object _bindingComponent, View _root, int _localFieldCount, FragmentContainerView navHostFragmentSearchProduct) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navHostFragmentSearchProduct = navHostFragmentSearchProduct;
  }

  @NonNull
  public static ActivitySearchProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree joins root. With false, root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchProductBinding>inflateInternal(inflater, R.layout.activity_search_product, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, attachToRoot false and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned root has no parent and must be attached by the caller, for example as an
    // activity's content view.
    return ViewDataBinding.<ActivitySearchProductBinding>inflateInternal(inflater, R.layout.activity_search_product, null, false, component);
  }

  public static ActivitySearchProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchProductBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from R.layout.activity_search_product.
    return (ActivitySearchProductBinding)bind(component, view, R.layout.activity_search_product);
  }
}
