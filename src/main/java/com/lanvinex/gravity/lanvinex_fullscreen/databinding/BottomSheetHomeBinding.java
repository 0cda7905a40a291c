package com.lanvinex.gravity.lanvinex_fullscreen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanvinex.gravity.lanvinex_fullscreen.R;

/**
 * Typed handle on the views with an id in R.layout.bottom_sheet_home.
 */
public abstract class BottomSheetHomeBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnSendCreditHome;

  @NonNull
  public final ProgressBar progressBarCashbackHome;

  @NonNull
  public final TextView tvCashbackCreditHome;

  protected BottomSheetHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnSendCreditHome, ProgressBar progressBarCashbackHome, TextView tvCashbackCreditHome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSendCreditHome = btnSendCreditHome;
    this.progressBarCashbackHome = progressBarCashbackHome;
    this.tvCashbackCreditHome = tvCashbackCreditHome;
  }

  @NonNull
  public static BottomSheetHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetHomeBinding>inflateInternal(inflater, R.layout.bottom_sheet_home, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomSheetHomeBinding>inflateInternal(inflater, R.layout.bottom_sheet_home, null, false, component);
  }

  public static BottomSheetHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (BottomSheetHomeBinding)bind(component, view, R.layout.bottom_sheet_home);
  }
}
