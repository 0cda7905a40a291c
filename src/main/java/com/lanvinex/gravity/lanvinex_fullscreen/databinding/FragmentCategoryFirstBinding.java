/*
 * Exposes the one expandable list in the first category layout as a typed field, along with static
 * ways to obtain an instance. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * this layout id and builds a new view tree. Each bind overload ends in ViewDataBinding.bind and
 * wraps a tree that was already inflated.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanvinex.gravity.lanvinex_fullscreen.R;

/**
 * Typed handle on the views with an id in R.layout.fragment_category_first.
 */
public abstract class FragmentCategoryFirstBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor and final, so a caller may keep the reference for as long as
   * it keeps the binding.
   */
  @NonNull
  public final ExpandableListView expandableListViewCategory1;

  /**
   * The local field count passes straight to the base class, and the list arrives already located
   * by the concrete subclass.
   */
  protected FragmentCategoryFirstBinding(Object _bindingComponent, View _root, int _localFieldCount, ExpandableListView expandableListViewCategory1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expandableListViewCategory1 = expandableListViewCategory1;
  }

  /**
   * This is the usual entry point because it supplies the default component. With a non-null root
   * and attachToRoot true, the new tree is added to root.
   */
  @NonNull
  public static FragmentCategoryFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCategoryFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCategoryFirstBinding>inflateInternal(inflater, R.layout.fragment_category_first, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCategoryFirstBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the parent's layout params are not applied and the caller must add the
    // returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCategoryFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCategoryFirstBinding>inflateInternal(inflater, R.layout.fragment_category_first, null, false, component);
  }

  /**
   * Wraps an existing view, which must be the root of this layout; nothing is inflated.
   */
  public static FragmentCategoryFirstBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCategoryFirstBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCategoryFirstBinding)bind(component, view, R.layout.fragment_category_first);
  }
}
