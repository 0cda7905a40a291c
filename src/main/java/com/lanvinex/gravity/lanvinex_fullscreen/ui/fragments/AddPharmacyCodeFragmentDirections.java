/*
 * Supplies the navigation actions that start from AddPharmacyCodeFragment. Each static method
 * wraps one action id in a new ActionOnlyNavDirections with no arguments, for a NavController to
 * follow.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.ui.fragments;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.lanvinex.gravity.lanvinex_fullscreen.R;

public class AddPharmacyCodeFragmentDirections {
  /**
   * Private so the class is used only through its static methods.
   */
  private AddPharmacyCodeFragmentDirections() {
  }

  /**
   * The graph entry for this id decides the target; the returned directions carry an empty
   * argument bundle.
   */
  @NonNull
  public static NavDirections actionAddPharmacyCodeFragmentToHomeFragment() {
    ActionOnlyNavDirections _result = new ActionOnlyNavDirections(R.id.action_addPharmacyCodeFragment_to_homeFragment);
    return _result;
  }

  @NonNull
  public static NavDirections actionAddPharmacyCodeFragmentToMapsFragment() {
    ActionOnlyNavDirections _result = new ActionOnlyNavDirections(R.id.action_addPharmacyCodeFragment_to_mapsFragment);
    return _result;
  }
}
