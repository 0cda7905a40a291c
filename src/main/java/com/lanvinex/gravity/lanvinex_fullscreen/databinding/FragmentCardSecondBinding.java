/*
 * Gives typed, final references to the add button and list of R.layout.fragment_card_second, plus
 * static factories that inflate the layout or attach to a view that is already inflated. Each
 * factory passes R.layout.fragment_card_second to ViewDataBinding, and the overloads without a
 * component argument supply DataBindingUtil.getDefaultComponent().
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
 * Typed handle on the views with an id in R.layout.fragment_card_second.
 */
public abstract class FragmentCardSecondBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnAddFidelityCard;

  @NonNull
  public final RecyclerView recyclerViewFidelityCard;

  /**
   * Only assigns the given views. A subclass must resolve and cast them first, and the local field
   * count goes on to ViewDataBinding.
   */
  protected FragmentCardSecondBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnAddFidelityCard, RecyclerView recyclerViewFidelityCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddFidelityCard = btnAddFidelityCard;
    this.recyclerViewFidelityCard = recyclerViewFidelityCard;
  }

  @NonNull
  public static FragmentCardSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the layout joins root. With false, root, if not null, only provides
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCardSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCardSecondBinding>inflateInternal(inflater, R.layout.fragment_card_second, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCardSecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCardSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attachment, so the returned root view must be added to a hierarchy by
    // the caller.
    return ViewDataBinding.<FragmentCardSecondBinding>inflateInternal(inflater, R.layout.fragment_card_second, null, false, component);
  }

  public static FragmentCardSecondBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCardSecondBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_card_second layout for the binding found
    // for it to have this type.
    return (FragmentCardSecondBinding)bind(component, view, R.layout.fragment_card_second);
  }
}
