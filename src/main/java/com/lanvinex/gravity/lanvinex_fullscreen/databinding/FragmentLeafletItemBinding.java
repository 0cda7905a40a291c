/*
 * Exposes the back-arrow ImageView and the ListView of fragment_leaflet_item as typed fields, set
 * once by the protected constructor. The inflate and bind overloads pass this layout id to
 * ViewDataBinding and use DataBindingUtil's default component unless one is given.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanvinex.gravity.lanvinex_fullscreen.R;

/**
 * Typed handle on the views with an id in R.layout.fragment_leaflet_item.
 */
public abstract class FragmentLeafletItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backArrow;

  /**
   * The binding never touches this ListView, so its adapter must be set by the owner.
   */
  @NonNull
  public final ListView listViewLeafletItem;

  /**
   * Parameters follow field order, and the subclass fills them from slots 1 and 2.
   */
  protected FragmentLeafletItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backArrow, ListView listViewLeafletItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backArrow = backArrow;
    this.listViewLeafletItem = listViewLeafletItem;
  }

  /**
   * root and attachToRoot have their LayoutInflater.inflate meaning; a fragment's onCreateView
   * normally passes false.
   */
  @NonNull
  public static FragmentLeafletItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLeafletItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLeafletItemBinding>inflateInternal(inflater, R.layout.fragment_leaflet_item, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLeafletItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLeafletItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and no attachment.
    return ViewDataBinding.<FragmentLeafletItemBinding>inflateInternal(inflater, R.layout.fragment_leaflet_item, null, false, component);
  }

  /**
   * Only for a view inflated from this layout, since the base lookup is keyed on the layout id.
   */
  public static FragmentLeafletItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLeafletItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLeafletItemBinding)bind(component, view, R.layout.fragment_leaflet_item);
  }
}
