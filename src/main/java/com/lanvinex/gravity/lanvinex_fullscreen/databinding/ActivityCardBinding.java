/*
 * Holds the three id-carrying views of activity_card as final fields and offers static factories
 * that build the binding for that layout. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_card, and both bind overloads end in
 * ViewDataBinding.bind. Overloads without a component fall back to
 * DataBindingUtil.getDefaultComponent().
 */
package com.lanvinex.gravity.lanvinex_fullscreen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

import com.lanvinex.gravity.lanvinex_fullscreen.R;

/**
 * Typed handle on the views with an id in R.layout.activity_card.
 */
public abstract class ActivityCardBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnBackTherapyDetail;

  @NonNull
  public final ViewPager2 viewPagerCard;

  @NonNull
  public final TabLayout viewPagerTabCard;

  /**
   * Subclasses such as ActivityCardBindingImpl pass in the views they located; each field is set
   * once here and cannot be repointed.
   */
  protected ActivityCardBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnBackTherapyDetail, ViewPager2 viewPagerCard, TabLayout viewPagerTabCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBackTherapyDetail = btnBackTherapyDetail;
    this.viewPagerCard = viewPagerCard;
    this.viewPagerTabCard = viewPagerTabCard;
  }

  @NonNull
  public static ActivityCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root is used only for layout parameters; with true, the inflated
    // tree is also added to it.
    return ViewDataBinding.<ActivityCardBinding>inflateInternal(inflater, R.layout.activity_card, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the returned tree is detached and the caller places it.
    return ViewDataBinding.<ActivityCardBinding>inflateInternal(inflater, R.layout.activity_card, null, false, component);
  }

  public static ActivityCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns the general binding type chosen by the
    // layout id.
    return (ActivityCardBinding)bind(component, view, R.layout.activity_card);
  }
}
