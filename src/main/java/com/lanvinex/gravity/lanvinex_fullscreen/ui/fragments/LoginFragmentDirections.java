/*
 * Lists the three navigation actions that start from LoginFragment. Each method returns a new
 * ActionOnlyNavDirections carrying only its action id and an empty argument bundle.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.ui.fragments;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.lanvinex.gravity.lanvinex_fullscreen.R;

public class LoginFragmentDirections {
  /**
   * Private constructor, so the class serves only as a holder of static factories.
   */
  private LoginFragmentDirections() {
  }

  /**
   * Which action a caller picks is its own choice; these methods only wrap the ids.
   */
  @NonNull
  public static NavDirections actionLoginFragmentToHomeFragment() {
    ActionOnlyNavDirections _result = new ActionOnlyNavDirections(R.id.action_loginFragment_to_homeFragment);
    return _result;
  }

  @NonNull
  public static NavDirections actionLoginFragmentToChoosePharmacyFragment() {
    ActionOnlyNavDirections _result = new ActionOnlyNavDirections(R.id.action_loginFragment_to_choosePharmacyFragment);
    return _result;
  }

  @NonNull
  public static NavDirections actionLoginFragmentToLostPasswordFragment() {
    ActionOnlyNavDirections _result = new ActionOnlyNavDirections(R.id.action_loginFragment_to_lostPasswordFragment);
    return _result;
  }
}
