/*
 * Holds the back ImageView and the RecyclerView of activity_notification and supplies static
 * inflate and bind factories for that layout. All inflate paths reach
 * ViewDataBinding.inflateInternal and both bind paths reach ViewDataBinding.bind.
 * DataBindingUtil.getDefaultComponent() is used when no component is passed.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvinex.gravity.lanvinex_fullscreen.R;

/**
 * Typed handle on the views with an id in R.layout.activity_notification.
 */
public abstract class ActivityNotificationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final RecyclerView recyclerViewNotification;

  /**
   * Called by the subclass with views already cast; each is assigned once.
   */
  protected ActivityNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView btnBack, RecyclerView recyclerViewNotification) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.recyclerViewNotification = recyclerViewNotification;
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; root and attachToRoot behave as in the overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root; false only borrows root's layout
    // parameters.
    return ViewDataBinding.<ActivityNotificationBinding>inflateInternal(inflater, R.layout.activity_notification, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the returned tree is detached.
    return ViewDataBinding.<ActivityNotificationBinding>inflateInternal(inflater, R.layout.activity_notification, null, false, component);
  }

  public static ActivityNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNotificationBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast narrows the general binding that ViewDataBinding.bind returns for this layout id.
    return (ActivityNotificationBinding)bind(component, view, R.layout.activity_notification);
  }
}
