/*
 * Gives typed access to the back button, the add button and the list in the therapy detail layout.
 * It also supplies static ways to inflate R.layout.fragment_therapy_detail or to bind to a view
 * already built from it. Every overload funnels into one of two ViewDataBinding calls, with the
 * layout id fixed here. Where the caller passes no component, the default binding component is
 * filled in. A concrete subclass supplies the three views through the protected constructor.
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
 * Typed handle on the views with an id in R.layout.fragment_therapy_detail.
 */
public abstract class FragmentTherapyDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnAddTherapy;

  @NonNull
  public final TextView btnBackTherapyDetail;

  @NonNull
  public final RecyclerView recyclerViewTherapyDetail;

  /**
   * The three views arrive already found. Arguments are matched by position, so a subclass must
   * pass the add button first, even though its id slot comes after the back button's.
   */
  protected FragmentTherapyDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnAddTherapy, TextView btnBackTherapyDetail, RecyclerView recyclerViewTherapyDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddTherapy = btnAddTherapy;
    this.btnBackTherapyDetail = btnBackTherapyDetail;
    this.recyclerViewTherapyDetail = recyclerViewTherapyDetail;
  }

  @NonNull
  public static FragmentTherapyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTherapyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns a binding whose root is the newly inflated view. That view is added to root only
    // when attachToRoot is true.
    return ViewDataBinding.<FragmentTherapyDetailBinding>inflateInternal(inflater, R.layout.fragment_therapy_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTherapyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTherapyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller decides where the returned root view goes.
    return ViewDataBinding.<FragmentTherapyDetailBinding>inflateInternal(inflater, R.layout.fragment_therapy_detail, null, false, component);
  }

  public static FragmentTherapyDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTherapyDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses an existing view tree from this layout instead of inflating a new one.
    return (FragmentTherapyDetailBinding)bind(component, view, R.layout.fragment_therapy_detail);
  }
}
