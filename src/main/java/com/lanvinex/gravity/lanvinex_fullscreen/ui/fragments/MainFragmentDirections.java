/*
 * Lists the navigation actions used from MainFragment. Five are named for a source and target, and
 * one is named clearBackStack. Each method returns a new ActionOnlyNavDirections with no
 * arguments, and the navigation graph entry for each id decides the target and any back-stack
 * handling.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.ui.fragments;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.lanvinex.gravity.lanvinex_fullscreen.R;

public class MainFragmentDirections {
  /**
   * Private constructor, so only the static factories are used.
   */
  private MainFragmentDirections() {
  }

  /**
   * Each of these methods differs only in the action id it wraps.
   */
  @NonNull
  public static NavDirections actionMainFragmentToLoginFragment() {
    ActionOnlyNavDirections _result = new ActionOnlyNavDirections(R.id.action_mainFragment_to_loginFragment);
    return _result;
  }

  @NonNull
  public static NavDirections actionMainFragmentToHomeFragment() {
    ActionOnlyNavDirections _result = new ActionOnlyNavDirections(R.id.action_mainFragment_to_homeFragment);
    return _result;
  }

  @NonNull
  public static NavDirections actionMainFragmentToSignupFragment() {
    ActionOnlyNavDirections _result = new ActionOnlyNavDirections(R.id.action_mainFragment_to_signupFragment);
    return _result;
  }

  @NonNull
  public static NavDirections actionMainFragmentToMapsFragment() {
    ActionOnlyNavDirections _result = new ActionOnlyNavDirections(R.id.action_mainFragment_to_mapsFragment);
    return _result;
  }

  @NonNull
  public static NavDirections actionMainFragmentToMedicineFragment() {
    ActionOnlyNavDirections _result = new ActionOnlyNavDirections(R.id.action_mainFragment_to_medicineFragment);
    return _result;
  }

  /**
   * Unlike the other ids here, this one names no source or target; its effect comes entirely from
   * how the graph defines R.id.clearBackStack, because this method only wraps the id.
   */
  @NonNull
  public static NavDirections clearBackStack() {
    ActionOnlyNavDirections _result = new ActionOnlyNavDirections(R.id.clearBackStack);
    return _result;
  }
}
