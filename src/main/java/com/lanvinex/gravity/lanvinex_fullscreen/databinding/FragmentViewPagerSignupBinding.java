/*
 * Typed access to the signup pager layout: the back and next controls, a progress bar, the
 * ViewPager2 and the container that is also the layout's root. Static inflate overloads create
 * R.layout.fragment_view_pager_signup, and bind overloads wrap an existing tree. The overloads
 * without a component argument take DataBindingUtil's default and forward the call. The protected
 * constructor stores the views that a concrete subclass has located.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.lanvinex.gravity.lanvinex_fullscreen.R;

/**
 * Typed handle on the views with an id in R.layout.fragment_view_pager_signup.
 */
public abstract class FragmentViewPagerSignupBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Button btnNext;

  /**
   * This field holds the root view itself, so changing its visibility or padding affects the whole
   * layout.
   */
  @NonNull
  public final LinearLayout containerViewPagerSignup;

  @NonNull
  public final ProgressBar progressBarSignup;

  @NonNull
  public final ViewPager2 viewPagerSignup;

  /**
   * Views are matched by position, and a subclass passes the root view as
   * containerViewPagerSignup.
   */
  protected FragmentViewPagerSignupBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView btnBack, Button btnNext, LinearLayout containerViewPagerSignup, ProgressBar progressBarSignup, ViewPager2 viewPagerSignup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.containerViewPagerSignup = containerViewPagerSignup;
    this.progressBarSignup = progressBarSignup;
    this.viewPagerSignup = viewPagerSignup;
  }

  @NonNull
  public static FragmentViewPagerSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentViewPagerSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Each call inflates a new tree, so bindings from separate calls share no views.
    return ViewDataBinding.<FragmentViewPagerSignupBinding>inflateInternal(inflater, R.layout.fragment_view_pager_signup, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentViewPagerSignupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentViewPagerSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root has no container and no layout parameters from
    // one.
    return ViewDataBinding.<FragmentViewPagerSignupBinding>inflateInternal(inflater, R.layout.fragment_view_pager_signup, null, false, component);
  }

  public static FragmentViewPagerSignupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentViewPagerSignupBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view tree already inflated from this layout.
    return (FragmentViewPagerSignupBinding)bind(component, view, R.layout.fragment_view_pager_signup);
  }
}
