/*
 * Gives typed, final references to the views of R.layout.fragment_cashback: the back button,
 * credit text, progress bar, consent switch, amount field, code button and list. Static factories
 * produce the binding by inflating that layout or by attaching to an inflated view. All factories
 * go through ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id, and the
 * overloads without a component argument supply DataBindingUtil.getDefaultComponent().
 */
package com.lanvinex.gravity.lanvinex_fullscreen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvinex.gravity.lanvinex_fullscreen.R;

/**
 * Typed handle on the views with an id in R.layout.fragment_cashback.
 */
public abstract class FragmentCashbackBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnBack;

  @NonNull
  public final Button btnGenerateCashbackCode;

  @NonNull
  public final EditText etCashbackAmount;

  @NonNull
  public final ProgressBar progressBarCashback;

  @NonNull
  public final RecyclerView recyclerViewCashback;

  @NonNull
  public final SwitchCompat switchCashbackConsent;

  @NonNull
  public final TextView tvCashbackCredit;

  /**
   * Takes seven views in a fixed order that a subclass must match when passing cast views. The
   * local field count goes on to ViewDataBinding.
   */
  protected FragmentCashbackBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnBack, Button btnGenerateCashbackCode, EditText etCashbackAmount, ProgressBar progressBarCashback, RecyclerView recyclerViewCashback, SwitchCompat switchCashbackConsent, TextView tvCashbackCredit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnGenerateCashbackCode = btnGenerateCashbackCode;
    this.etCashbackAmount = etCashbackAmount;
    this.progressBarCashback = progressBarCashback;
    this.recyclerViewCashback = recyclerViewCashback;
    this.switchCashbackConsent = switchCashbackConsent;
    this.tvCashbackCredit = tvCashbackCredit;
  }

  @NonNull
  public static FragmentCashbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the layout to root. With false, root only lends layout parameters and
    // may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCashbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCashbackBinding>inflateInternal(inflater, R.layout.fragment_cashback, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCashbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCashbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent or attachment, so the caller must attach the returned root.
    return ViewDataBinding.<FragmentCashbackBinding>inflateInternal(inflater, R.layout.fragment_cashback, null, false, component);
  }

  public static FragmentCashbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCashbackBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_cashback layout for the binding found for
    // it to have this type.
    return (FragmentCashbackBinding)bind(component, view, R.layout.fragment_cashback);
  }
}
