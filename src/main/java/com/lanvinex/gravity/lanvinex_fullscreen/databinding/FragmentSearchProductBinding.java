/*
 * Gives typed access to the four views with an id in the product-search layout: an autocomplete
 * field, a close image, a ViewPager2 and a TabLayout. It also offers inflate and bind entry points
 * for R.layout.fragment_search_product. Each entry point ends in ViewDataBinding's internal
 * helpers, which return the concrete binding class.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

import com.lanvinex.gravity.lanvinex_fullscreen.R;

/**
 * Typed handle on the views with an id in R.layout.fragment_search_product.
 */
public abstract class FragmentSearchProductBinding extends ViewDataBinding {
  @NonNull
  public final AutoCompleteTextView autocompleteSearchProduct;

  @NonNull
  public final ImageView btnClose;

  /**
   * Pages come from an adapter that the caller assigns; the binding leaves the pager empty.
   */
  @NonNull
  public final ViewPager2 viewPagerCategories;

  /**
   * The binding does not link these tabs to viewPagerCategories. A caller that wants them in step
   * must connect the two, for example with TabLayoutMediator.
   */
  @NonNull
  public final TabLayout viewPagerTabCategories;

  /**
   * Arguments follow alphabetical field order. That is why the pager comes before the tab layout,
   * even though the id table gives the tabs the lower slot.
   */
  protected FragmentSearchProductBinding(Object _bindingComponent, View _root, int _localFieldCount, AutoCompleteTextView autocompleteSearchProduct, ImageView btnClose, ViewPager2 viewPagerCategories, TabLayout viewPagerTabCategories) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autocompleteSearchProduct = autocompleteSearchProduct;
    this.btnClose = btnClose;
    this.viewPagerCategories = viewPagerCategories;
    this.viewPagerTabCategories = viewPagerTabCategories;
  }

  /**
   * The overload to use from a Fragment's onCreateView, passing the container with attachToRoot
   * false.
   */
  @NonNull
  public static FragmentSearchProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchProductBinding>inflateInternal(inflater, R.layout.fragment_search_product, root, attachToRoot, component);
  }

  /**
   * With no parent, the root's layout_ attributes are not resolved, so the caller must size and
   * attach the result itself.
   */
  @NonNull
  public static FragmentSearchProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchProductBinding>inflateInternal(inflater, R.layout.fragment_search_product, null, false, component);
  }

  /**
   * Wraps an already inflated tree from this layout and relies on the view belonging to it.
   */
  public static FragmentSearchProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchProductBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSearchProductBinding)bind(component, view, R.layout.fragment_search_product);
  }
}
