/*
 * Exposes the back ImageView and one TextView of activity_partner as final fields, with static
 * inflate and bind factories for that layout. The inflate overloads reach
 * ViewDataBinding.inflateInternal and the bind overloads reach ViewDataBinding.bind.
 * DataBindingUtil.getDefaultComponent() is substituted when no component is supplied.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanvinex.gravity.lanvinex_fullscreen.R;

/**
 * Typed handle on the views with an id in R.layout.activity_partner.
 */
public abstract class ActivityPartnerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  /**
   * Declared as a TextView despite its btn prefix, so only TextView methods are available.
   */
  @NonNull
  public final TextView btnSandoz;

  /**
   * The subclass passes both views already cast; they are assigned once.
   */
  protected ActivityPartnerBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView btnBack, TextView btnSandoz) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnSandoz = btnSandoz;
  }

  @NonNull
  public static ActivityPartnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPartnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the tree joins root or only takes its layout parameters.
    return ViewDataBinding.<ActivityPartnerBinding>inflateInternal(inflater, R.layout.activity_partner, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPartnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPartnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation; no parent receives the tree.
    return ViewDataBinding.<ActivityPartnerBinding>inflateInternal(inflater, R.layout.activity_partner, null, false, component);
  }

  public static ActivityPartnerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPartnerBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class; the cast narrows the return type of
    // ViewDataBinding.bind.
    return (ActivityPartnerBinding)bind(component, view, R.layout.activity_partner);
  }
}
