/*
 * Lists the two navigation actions that start from OtherFragment. Each returns a new
 * ActionOnlyNavDirections holding just the action id.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.ui.fragments;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.lanvinex.gravity.lanvinex_fullscreen.R;

public class OtherFragmentDirections {
  /**
   * Private constructor, so only the static methods are used.
   */
  private OtherFragmentDirections() {
  }

  /**
   * No arguments are attached, so the target screen gets an empty bundle through these directions.
   */
  @NonNull
  public static NavDirections actionOtherFragmentToMedicineFragment() {
    ActionOnlyNavDirections _result = new ActionOnlyNavDirections(R.id.action_otherFragment_to_medicineFragment);
    return _result;
  }

  @NonNull
  public static NavDirections actionOtherFragmentToServiceFragment() {
    ActionOnlyNavDirections _result = new ActionOnlyNavDirections(R.id.action_otherFragment_to_serviceFragment);
    return _result;
  }
}
