/*
 * Holds the two views of the fragment_product_image_zoom layout, a close ImageView and a ZoomClass
 * view, in final fields set once by the subclass. It also supplies static inflate and bind
 * factories that all resolve to that layout id through ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind.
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

import com.lanvinex.gravity.lanvinex_fullscreen.R;
import com.lanvinex.gravity.lanvinex_fullscreen.utils.ZoomClass;

public abstract class FragmentProductImageZoomBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ZoomClass imgProductZoom;

  /**
   * Stores the views as given. The subclass supplies them cast from its slot array, so the
   * layout's view for imgProductZoom must be a ZoomClass.
   */
  protected FragmentProductImageZoomBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnClose, ZoomClass imgProductZoom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.imgProductZoom = imgProductZoom;
  }

  @NonNull
  public static FragmentProductImageZoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component. root only supplies layout parameters unless
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProductImageZoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProductImageZoomBinding>inflateInternal(inflater, R.layout.fragment_product_image_zoom, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProductImageZoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and attachToRoot false, so the caller attaches the root
    // view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProductImageZoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProductImageZoomBinding>inflateInternal(inflater, R.layout.fragment_product_image_zoom, null, false, component);
  }

  public static FragmentProductImageZoomBinding bind(@NonNull View view) {
    // The view must come from fragment_product_image_zoom, since the binding is resolved by that
    // layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProductImageZoomBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast from the base ViewDataBinding that the inherited bind returns.
    return (FragmentProductImageZoomBinding)bind(component, view, R.layout.fragment_product_image_zoom);
  }
}
