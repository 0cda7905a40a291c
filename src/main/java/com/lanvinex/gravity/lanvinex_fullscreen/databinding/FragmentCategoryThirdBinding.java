/*
 * Typed access to the expandable list of the third category layout, obtained either by inflating
 * fragment_category_third or by binding an existing root. Inflate calls go through
 * ViewDataBinding.inflateInternal, and bind calls go through ViewDataBinding.bind. The
 * three-argument and one-argument overloads fill in the default component.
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
 * Typed handle on the views with an id in R.layout.fragment_category_third.
 */
public abstract class FragmentCategoryThirdBinding extends ViewDataBinding {
  /**
   * Set once by the constructor; final, so callers can hold onto it instead of looking the view up
   * again.
   */
  @NonNull
  public final ExpandableListView expandableListViewCategory3;

  /**
   * Keeps the list that the concrete subclass pulled from its scanned view array.
   */
  protected FragmentCategoryThirdBinding(Object _bindingComponent, View _root, int _localFieldCount, ExpandableListView expandableListViewCategory3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expandableListViewCategory3 = expandableListViewCategory3;
  }

  /**
   * Default-component inflate; a non-null root with attachToRoot true attaches the new tree to
   * root.
   */
  @NonNull
  public static FragmentCategoryThirdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCategoryThirdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCategoryThirdBinding>inflateInternal(inflater, R.layout.fragment_category_third, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCategoryThirdBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so layout params from a container are not applied until the
    // caller adds the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCategoryThirdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCategoryThirdBinding>inflateInternal(inflater, R.layout.fragment_category_third, null, false, component);
  }

  /**
   * For a view already inflated from this layout; nothing is inflated, and the result is cast to
   * this type.
   */
  public static FragmentCategoryThirdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCategoryThirdBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCategoryThirdBinding)bind(component, view, R.layout.fragment_category_third);
  }
}
