/*
 * Gives typed, final references to the add button and list of R.layout.fragment_card_first, with
 * static factories that inflate the layout or attach to an existing view. All of them go through
 * ViewDataBinding with R.layout.fragment_card_first, and the overloads without a component
 * argument use DataBindingUtil.getDefaultComponent().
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
import androidx.recyclerview.widget.RecyclerView;

import com.lanvinex.gravity.lanvinex_fullscreen.R;

/**
 * Typed handle on the views with an id in R.layout.fragment_card_first.
 */
public abstract class FragmentCardFirstBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnAddHealthCard;

  @NonNull
  public final RecyclerView recyclerViewHealthCard;

  /**
   * Takes the views already cast. The local field count is passed unchanged to ViewDataBinding.
   */
  protected FragmentCardFirstBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnAddHealthCard, RecyclerView recyclerViewHealthCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddHealthCard = btnAddHealthCard;
    this.recyclerViewHealthCard = recyclerViewHealthCard;
  }

  @NonNull
  public static FragmentCardFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the layout to root. With false, root only supplies layout parameters
    // and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCardFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCardFirstBinding>inflateInternal(inflater, R.layout.fragment_card_first, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCardFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCardFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attachment, so the caller must attach the root view.
    return ViewDataBinding.<FragmentCardFirstBinding>inflateInternal(inflater, R.layout.fragment_card_first, null, false, component);
  }

  public static FragmentCardFirstBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCardFirstBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_card_first layout for the binding found
    // for it to have this type.
    return (FragmentCardFirstBinding)bind(component, view, R.layout.fragment_card_first);
  }
}
