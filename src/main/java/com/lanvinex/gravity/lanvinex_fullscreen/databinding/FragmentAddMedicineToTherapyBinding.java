/*
 * Gives typed, final handles on two views of the fragment_add_medicine_to_therapy layout: an
 * AutoCompleteTextView and a TextView back control. Static factories either inflate that layout or
 * bind a view already inflated from it. Each overload without a component forwards to its
 * deprecated twin with DataBindingUtil.getDefaultComponent(), and the twin passes the layout id to
 * ViewDataBinding. The protected constructor assigns the fields once from views the subclass has
 * cast.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanvinex.gravity.lanvinex_fullscreen.R;

/**
 * Typed handle on the views with an id in R.layout.fragment_add_medicine_to_therapy.
 */
public abstract class FragmentAddMedicineToTherapyBinding extends ViewDataBinding {
  @NonNull
  public final AutoCompleteTextView autocompleteSearchProductTherapy;

  @NonNull
  public final TextView btnBack;

  /**
   * The autocomplete view comes first in this parameter order, so the subclass must pass it before
   * the back control.
   */
  protected FragmentAddMedicineToTherapyBinding(Object _bindingComponent, View _root, int _localFieldCount, AutoCompleteTextView autocompleteSearchProductTherapy, TextView btnBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autocompleteSearchProductTherapy = autocompleteSearchProductTherapy;
    this.btnBack = btnBack;
  }

  @NonNull
  public static FragmentAddMedicineToTherapyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddMedicineToTherapyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot false leaves the tree unattached, with root used only for layout parameters.
    return ViewDataBinding.<FragmentAddMedicineToTherapyBinding>inflateInternal(inflater, R.layout.fragment_add_medicine_to_therapy, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddMedicineToTherapyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddMedicineToTherapyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached tree without parent layout parameters.
    return ViewDataBinding.<FragmentAddMedicineToTherapyBinding>inflateInternal(inflater, R.layout.fragment_add_medicine_to_therapy, null, false, component);
  }

  public static FragmentAddMedicineToTherapyBinding bind(@NonNull View view) {
    // The view must stem from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddMedicineToTherapyBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for view against this layout id and casts it to this type.
    return (FragmentAddMedicineToTherapyBinding)bind(component, view, R.layout.fragment_add_medicine_to_therapy);
  }
}
