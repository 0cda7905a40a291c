/*
 * Wraps the second category layout, whose only id'd view is an expandable list, in a typed
 * binding. The inflate overloads create a fresh tree from fragment_category_second through
 * inflateInternal. The bind overloads adopt an existing root through ViewDataBinding.bind, and
 * either way the list field is ready on return.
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
 * Typed handle on the views with an id in R.layout.fragment_category_second.
 */
public abstract class FragmentCategorySecondBinding extends ViewDataBinding {
  /**
   * Final and set only by the constructor, so the same list instance is returned for the binding's
   * whole life.
   */
  @NonNull
  public final ExpandableListView expandableListViewCategory2;

  /**
   * Stores the list handed over by the subclass after that subclass has found it in the scanned
   * views.
   */
  protected FragmentCategorySecondBinding(Object _bindingComponent, View _root, int _localFieldCount, ExpandableListView expandableListViewCategory2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expandableListViewCategory2 = expandableListViewCategory2;
  }

  /**
   * Uses the default component. If root is non-null and attachToRoot is true, the inflated tree
   * becomes a child of root.
   */
  @NonNull
  public static FragmentCategorySecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCategorySecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCategorySecondBinding>inflateInternal(inflater, R.layout.fragment_category_second, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCategorySecondBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller is responsible for placing the returned root view
    // in a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCategorySecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCategorySecondBinding>inflateInternal(inflater, R.layout.fragment_category_second, null, false, component);
  }

  /**
   * Adopts an already inflated view; the view must be this layout's root because the result is
   * cast to this type.
   */
  public static FragmentCategorySecondBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCategorySecondBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCategorySecondBinding)bind(component, view, R.layout.fragment_category_second);
  }
}
