/*
 * Lists the three navigation actions that start from ChoosePharmacyFragment. Each method returns a
 * new ActionOnlyNavDirections holding only its action id, so the navigation graph alone decides
 * where each action leads.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.ui.fragments;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.lanvinex.gravity.lanvinex_fullscreen.R;

public class ChoosePharmacyFragmentDirections {
  /**
   * Private constructor, so the class is used only through its static methods.
   */
  private ChoosePharmacyFragmentDirections() {
  }

  /**
   * In all three methods, getArguments on the result is an empty bundle, so no data reaches the
   * next screen through these directions.
   */
  @NonNull
  public static NavDirections actionChoosePharmacyFragmentToMapsFragment() {
    ActionOnlyNavDirections _result = new ActionOnlyNavDirections(R.id.action_choosePharmacyFragment_to_mapsFragment);
    return _result;
  }

  @NonNull
  public static NavDirections actionChoosePharmacyFragmentToAddPharmacyCode() {
    ActionOnlyNavDirections _result = new ActionOnlyNavDirections(R.id.action_choosePharmacyFragment_to_addPharmacyCode);
    return _result;
  }

  @NonNull
  public static NavDirections actionChoosePharmacyFragmentToHomeFragment() {
    ActionOnlyNavDirections _result = new ActionOnlyNavDirections(R.id.action_choosePharmacyFragment_to_homeFragment);
    return _result;
  }
}
