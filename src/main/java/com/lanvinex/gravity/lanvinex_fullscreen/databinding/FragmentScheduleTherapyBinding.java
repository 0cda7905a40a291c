/*
 * Exposes the schedule-therapy screen's views as typed final fields, so callers reach them without
 * looking them up by id. The static inflate overloads build a new view tree from
 * R.layout.fragment_schedule_therapy and return a binding over it. The bind overloads wrap a tree
 * that already exists. Both kinds of entry point end in ViewDataBinding's internal helpers, which
 * return the concrete subclass. Because the fields are final and set only in the protected
 * constructor, each reference stays fixed for the life of the binding.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.lanvinex.gravity.lanvinex_fullscreen.R;

/**
 * Typed handle on the views with an id in R.layout.fragment_schedule_therapy.
 */
public abstract class FragmentScheduleTherapyBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnAddHoursTherapy;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView btnMinusScheduleTherapy;

  @NonNull
  public final TextView btnPlusScheduleTherapy;

  @NonNull
  public final TextView doseScheduleTherapy;

  /**
   * The end-date input is a material TextInputEditText, while the start date below uses a plain
   * EditText, so the two fields do not share the same styling or error-display behaviour.
   */
  @NonNull
  public final TextInputEditText etDateEndScheduleTherapy;

  @NonNull
  public final EditText etDateScheduleTherapy;

  @NonNull
  public final ImageView imgProductScheduleTherapy;

  /**
   * This field holds the binding of the included save-button layout, not a View, and the views
   * inside that layout are reached through its own fields. The subclass registers it as a child,
   * so invalidation, pending-binding checks and the lifecycle owner all pass through to it.
   */
  @NonNull
  public final LayoutButtonSaveBinding layoutButtonSaveTherapy;

  @NonNull
  public final RadioButton radioButtonAfterTherapy;

  @NonNull
  public final RadioButton radioButtonBeforeTherapy;

  @NonNull
  public final RadioButton radioButtonDayWeekTherapy;

  @NonNull
  public final RadioButton radioButtonDuringTherapy;

  @NonNull
  public final RadioButton radioButtonEndDateTherapy;

  @NonNull
  public final RadioButton radioButtonEveryDayTherapy;

  @NonNull
  public final RadioButton radioButtonEveryMonthTherapy;

  @NonNull
  public final RadioButton radioButtonForeverTherapy;

  /**
   * A RadioGroup lets only one of its child buttons be checked at a time, so the current choice is
   * read with getCheckedRadioButtonId() on the group rather than by polling the RadioButton fields
   * one by one.
   */
  @NonNull
  public final RadioGroup radioGroupDurationTherapy;

  @NonNull
  public final RadioGroup radioGroupMomentTherapy;

  @NonNull
  public final RadioGroup radioGroupPeriodTherapy;

  /**
   * Both lists stay empty until the caller assigns an adapter and a layout manager; the binding
   * only holds the references.
   */
  @NonNull
  public final RecyclerView recyclerViewDayWeekTherapy;

  @NonNull
  public final RecyclerView recyclerViewHoursTherapy;

  @NonNull
  public final TextInputLayout tilEndDateTherapy;

  @NonNull
  public final TextView tvBrandProductScheduleTherapy;

  @NonNull
  public final TextView tvNameProductScheduleTherapy;

  /**
   * Parameters follow the fields in alphabetical order after the three ViewDataBinding arguments.
   * Runs of same-typed arguments, such as the first five TextViews, would still compile if
   * swapped, so each view must go in its matching slot. _localFieldCount is passed up to
   * ViewDataBinding, which sizes its store of observed fields from it.
   */
  protected FragmentScheduleTherapyBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnAddHoursTherapy, TextView btnBack, TextView btnMinusScheduleTherapy, TextView btnPlusScheduleTherapy, TextView doseScheduleTherapy, TextInputEditText etDateEndScheduleTherapy, EditText etDateScheduleTherapy, ImageView imgProductScheduleTherapy, LayoutButtonSaveBinding layoutButtonSaveTherapy, RadioButton radioButtonAfterTherapy, RadioButton radioButtonBeforeTherapy, RadioButton radioButtonDayWeekTherapy, RadioButton radioButtonDuringTherapy, RadioButton radioButtonEndDateTherapy, RadioButton radioButtonEveryDayTherapy, RadioButton radioButtonEveryMonthTherapy, RadioButton radioButtonForeverTherapy, RadioGroup radioGroupDurationTherapy, RadioGroup radioGroupMomentTherapy, RadioGroup radioGroupPeriodTherapy, RecyclerView recyclerViewDayWeekTherapy, RecyclerView recyclerViewHoursTherapy, TextInputLayout tilEndDateTherapy, TextView tvBrandProductScheduleTherapy, TextView tvNameProductScheduleTherapy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddHoursTherapy = btnAddHoursTherapy;
    this.btnBack = btnBack;
    this.btnMinusScheduleTherapy = btnMinusScheduleTherapy;
    this.btnPlusScheduleTherapy = btnPlusScheduleTherapy;
    this.doseScheduleTherapy = doseScheduleTherapy;
    this.etDateEndScheduleTherapy = etDateEndScheduleTherapy;
    this.etDateScheduleTherapy = etDateScheduleTherapy;
    this.imgProductScheduleTherapy = imgProductScheduleTherapy;
    this.layoutButtonSaveTherapy = layoutButtonSaveTherapy;
    this.radioButtonAfterTherapy = radioButtonAfterTherapy;
    this.radioButtonBeforeTherapy = radioButtonBeforeTherapy;
    this.radioButtonDayWeekTherapy = radioButtonDayWeekTherapy;
    this.radioButtonDuringTherapy = radioButtonDuringTherapy;
    this.radioButtonEndDateTherapy = radioButtonEndDateTherapy;
    this.radioButtonEveryDayTherapy = radioButtonEveryDayTherapy;
    this.radioButtonEveryMonthTherapy = radioButtonEveryMonthTherapy;
    this.radioButtonForeverTherapy = radioButtonForeverTherapy;
    this.radioGroupDurationTherapy = radioGroupDurationTherapy;
    this.radioGroupMomentTherapy = radioGroupMomentTherapy;
    this.radioGroupPeriodTherapy = radioGroupPeriodTherapy;
    this.recyclerViewDayWeekTherapy = recyclerViewDayWeekTherapy;
    this.recyclerViewHoursTherapy = recyclerViewHoursTherapy;
    this.tilEndDateTherapy = tilEndDateTherapy;
    this.tvBrandProductScheduleTherapy = tvBrandProductScheduleTherapy;
    this.tvNameProductScheduleTherapy = tvNameProductScheduleTherapy;
  }

  /**
   * In a Fragment's onCreateView, pass the container with attachToRoot false. The container's
   * layout params then apply to the new root, while the fragment manager adds the view itself.
   */
  @NonNull
  public static FragmentScheduleTherapyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScheduleTherapyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Delegates to inflateInternal with this layout's id. The component may be null; it is the
    // source from which binding adapters that need a DataBindingComponent are looked up.
    return ViewDataBinding.<FragmentScheduleTherapyBinding>inflateInternal(inflater, R.layout.fragment_schedule_therapy, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentScheduleTherapyBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not resolved against any container, so
    // the caller must size and attach the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScheduleTherapyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentScheduleTherapyBinding>inflateInternal(inflater, R.layout.fragment_schedule_therapy, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from fragment_schedule_therapy, for example a
   * Fragment's getView(). The cast at the end relies on the view belonging to this layout.
   */
  public static FragmentScheduleTherapyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentScheduleTherapyBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentScheduleTherapyBinding)bind(component, view, R.layout.fragment_schedule_therapy);
  }
}
