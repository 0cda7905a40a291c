/*
 * Exposes the four id'd views of fragment_generated_cashback as typed final fields, filled once by
 * the protected constructor when inflate or bind builds the layout's binding subclass. Overloads
 * without a component fetch DataBindingUtil.getDefaultComponent() and forward to the deprecated
 * ones, which call ViewDataBinding with this layout id.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanvinex.gravity.lanvinex_fullscreen.R;

/**
 * Typed handle on the views with an id in R.layout.fragment_generated_cashback.
 */
public abstract class FragmentGeneratedCashbackBinding extends ViewDataBinding {
  /**
   * btnBack is a TextView in this layout, not an ImageView, so only TextView methods apply to it.
   */
  @NonNull
  public final TextView btnBack;

  /**
   * The two Buttons come from slots 3 and 4 of the subclass's array, after codeGenerated in slot
   * 2.
   */
  @NonNull
  public final Button btnCopy;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final TextView codeGenerated;

  /**
   * Parameters are in field name order, and the subclass maps slots 1, 3, 4 and 2 onto them in
   * that sequence.
   */
  protected FragmentGeneratedCashbackBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnBack, Button btnCopy, Button btnSend, TextView codeGenerated) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnCopy = btnCopy;
    this.btnSend = btnSend;
    this.codeGenerated = codeGenerated;
  }

  /**
   * Uses the default component; root and attachToRoot behave as in LayoutInflater.inflate.
   */
  @NonNull
  public static FragmentGeneratedCashbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGeneratedCashbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGeneratedCashbackBinding>inflateInternal(inflater, R.layout.fragment_generated_cashback, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGeneratedCashbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the result.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGeneratedCashbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentGeneratedCashbackBinding>inflateInternal(inflater, R.layout.fragment_generated_cashback, null, false, component);
  }

  /**
   * For a view already inflated from this layout; the base lookup by layout id decides the
   * returned type, which the overload below casts.
   */
  public static FragmentGeneratedCashbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGeneratedCashbackBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentGeneratedCashbackBinding)bind(component, view, R.layout.fragment_generated_cashback);
  }
}
