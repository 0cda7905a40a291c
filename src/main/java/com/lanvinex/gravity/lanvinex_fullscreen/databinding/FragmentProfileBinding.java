/*
 * Exposes the six id-carrying views of fragment_profile, five TextViews and one ImageView, as
 * public final fields. Static factories inflate the layout or wrap an existing view into this
 * binding. Overloads without a component add DataBindingUtil.getDefaultComponent() and delegate to
 * the component-taking ones, which pass R.layout.fragment_profile to inflateInternal or bind.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanvinex.gravity.lanvinex_fullscreen.R;

/**
 * Typed handle on the views with an id in R.layout.fragment_profile.
 */
public abstract class FragmentProfileBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCardsProfile;

  @NonNull
  public final TextView btnDeliveryHistoryProfile;

  @NonNull
  public final TextView btnModifyProfile;

  @NonNull
  public final TextView btnSettingsProfile;

  @NonNull
  public final ImageView imgGenderProfile;

  @NonNull
  public final TextView tvNameProfile;

  /**
   * Stores the views the subclass located, in field-name order. For example, imgGenderProfile is
   * fifth here but sits in slot 1 of the subclass's array.
   */
  protected FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnCardsProfile, TextView btnDeliveryHistoryProfile, TextView btnModifyProfile, TextView btnSettingsProfile, ImageView imgGenderProfile, TextView tvNameProfile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCardsProfile = btnCardsProfile;
    this.btnDeliveryHistoryProfile = btnDeliveryHistoryProfile;
    this.btnModifyProfile = btnModifyProfile;
    this.btnSettingsProfile = btnSettingsProfile;
    this.imgGenderProfile = imgGenderProfile;
    this.tvNameProfile = tvNameProfile;
  }

  /**
   * With attachToRoot true the new tree is added to root; otherwise root supplies only layout
   * parameters.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root gets no parent layout parameters.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, null, false, component);
  }

  /**
   * Wraps an existing fragment_profile view without inflating, using the default component.
   */
  public static FragmentProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes bind yields this binding type for R.layout.fragment_profile.
   */
  @Deprecated
  public static FragmentProfileBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentProfileBinding)bind(component, view, R.layout.fragment_profile);
  }
}
