/*
 * Gives typed access to the service-details screen: text views for the service's name, prices,
 * duration and description, an image, an expandable list, three input fields, a back control and
 * the binding of an included confirm-button layout. Inflate and bind entry points produce the
 * concrete binding for R.layout.fragment_service_details through ViewDataBinding's internal
 * helpers. The fields are final and set only in the constructor.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanvinex.gravity.lanvinex_fullscreen.R;

/**
 * Typed handle on the views with an id in R.layout.fragment_service_details.
 */
public abstract class FragmentServiceDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnBack;

  /**
   * Date, hour and phone inputs are plain EditTexts, so any parsing or validation of their text is
   * left to the caller.
   */
  @NonNull
  public final EditText etDateServiceDetails;

  @NonNull
  public final EditText etHourServiceDetails;

  @NonNull
  public final EditText etPhoneServiceDetails;

  /**
   * An ExpandableListView shows groups only after the caller sets an ExpandableListAdapter on it.
   */
  @NonNull
  public final ExpandableListView expandableListViewHoursDetails;

  @NonNull
  public final ImageView imgServiceDetails;

  /**
   * This is the binding of the included confirm-button layout, not a View; the views inside that
   * layout are reached through its own fields.
   */
  @NonNull
  public final LayoutButtonConfirmBinding layoutButtonConfirm;

  @NonNull
  public final TextView tvDescriptionServiceDetails;

  /**
   * The discounted price has its own view, separate from tvPriceServiceDetails, so the two prices
   * can be shown or hidden independently.
   */
  @NonNull
  public final TextView tvDiscountedPriceServiceDetails;

  @NonNull
  public final TextView tvDurationServiceDetails;

  @NonNull
  public final TextView tvNameServiceDetails;

  @NonNull
  public final TextView tvPriceServiceDetails;

  /**
   * Parameters run in alphabetical field order after the three ViewDataBinding arguments. The
   * several TextView and EditText arguments would compile in any order, so each must go in its own
   * slot.
   */
  protected FragmentServiceDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnBack, EditText etDateServiceDetails, EditText etHourServiceDetails, EditText etPhoneServiceDetails, ExpandableListView expandableListViewHoursDetails, ImageView imgServiceDetails, LayoutButtonConfirmBinding layoutButtonConfirm, TextView tvDescriptionServiceDetails, TextView tvDiscountedPriceServiceDetails, TextView tvDurationServiceDetails, TextView tvNameServiceDetails, TextView tvPriceServiceDetails) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.etDateServiceDetails = etDateServiceDetails;
    this.etHourServiceDetails = etHourServiceDetails;
    this.etPhoneServiceDetails = etPhoneServiceDetails;
    this.expandableListViewHoursDetails = expandableListViewHoursDetails;
    this.imgServiceDetails = imgServiceDetails;
    this.layoutButtonConfirm = layoutButtonConfirm;
    this.tvDescriptionServiceDetails = tvDescriptionServiceDetails;
    this.tvDiscountedPriceServiceDetails = tvDiscountedPriceServiceDetails;
    this.tvDurationServiceDetails = tvDurationServiceDetails;
    this.tvNameServiceDetails = tvNameServiceDetails;
    this.tvPriceServiceDetails = tvPriceServiceDetails;
  }

  /**
   * The overload to use from onCreateView, passing the container with attachToRoot false so that
   * its layout params apply.
   */
  @NonNull
  public static FragmentServiceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentServiceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentServiceDetailsBinding>inflateInternal(inflater, R.layout.fragment_service_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentServiceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent or attachment and uses the given component, which may be null.
   */
  @NonNull
  @Deprecated
  public static FragmentServiceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentServiceDetailsBinding>inflateInternal(inflater, R.layout.fragment_service_details, null, false, component);
  }

  public static FragmentServiceDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an existing tree from this layout. The cast relies on the view having been inflated from
   * fragment_service_details.
   */
  @Deprecated
  public static FragmentServiceDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentServiceDetailsBinding)bind(component, view, R.layout.fragment_service_details);
  }
}
