/*
 * Exposes the views of the fragment_other layout as public final fields and offers static
 * factories that either inflate that layout or wrap a view that already holds it. Each factory
 * ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.fragment_other.
 * The overloads without a component argument first fill in DataBindingUtil.getDefaultComponent().
 * The constructor only stores the views it is given; a concrete subclass must find them in the
 * view tree and pass them in.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvinex.gravity.lanvinex_fullscreen.R;

/**
 * Typed handle on the views with an id in R.layout.fragment_other.
 */
public abstract class FragmentOtherBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnCloseTutorial;

  @NonNull
  public final TextView btnDeliverySupport;

  @NonNull
  public final TextView btnNotification;

  @NonNull
  public final TextView btnOnLanvinex;

  @NonNull
  public final TextView btnPartner;

  @NonNull
  public final TextView btnPrivacyRegulations;

  @NonNull
  public final TextView btnReportAProblem;

  @NonNull
  public final TextView btnSearchOpenPharmacies;

  @NonNull
  public final TextView btnServiceCenter;

  @NonNull
  public final TextView btnTerms;

  @NonNull
  public final TextView btnTutorial;

  @NonNull
  public final LinearLayout llTutorialOther;

  @NonNull
  public final RecyclerView recyclerViewTutorial;

  /**
   * Stores the views unchanged. Parameters follow the field names, not any slot index, so a
   * subclass must pass each view in exactly this position.
   */
  protected FragmentOtherBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView btnCloseTutorial, TextView btnDeliverySupport, TextView btnNotification, TextView btnOnLanvinex, TextView btnPartner, TextView btnPrivacyRegulations, TextView btnReportAProblem, TextView btnSearchOpenPharmacies, TextView btnServiceCenter, TextView btnTerms, TextView btnTutorial, LinearLayout llTutorialOther, RecyclerView recyclerViewTutorial) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCloseTutorial = btnCloseTutorial;
    this.btnDeliverySupport = btnDeliverySupport;
    this.btnNotification = btnNotification;
    this.btnOnLanvinex = btnOnLanvinex;
    this.btnPartner = btnPartner;
    this.btnPrivacyRegulations = btnPrivacyRegulations;
    this.btnReportAProblem = btnReportAProblem;
    this.btnSearchOpenPharmacies = btnSearchOpenPharmacies;
    this.btnServiceCenter = btnServiceCenter;
    this.btnTerms = btnTerms;
    this.btnTutorial = btnTutorial;
    this.llTutorialOther = llTutorialOther;
    this.recyclerViewTutorial = recyclerViewTutorial;
  }

  /**
   * Uses the default component. With attachToRoot true the inflated tree is added to root; with
   * false, root only supplies layout parameters.
   */
  @NonNull
  public static FragmentOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate call with a parent ends here; the type argument on inflateInternal gives the
   * result its type.
   */
  @NonNull
  @Deprecated
  public static FragmentOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOtherBinding>inflateInternal(inflater, R.layout.fragment_other, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no parent layout parameters until
   * it is added somewhere.
   */
  @NonNull
  public static FragmentOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOtherBinding>inflateInternal(inflater, R.layout.fragment_other, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_other instead of inflating again, using the
   * default component.
   */
  public static FragmentOtherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOtherBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentOtherBinding)bind(component, view, R.layout.fragment_other);
  }
}
