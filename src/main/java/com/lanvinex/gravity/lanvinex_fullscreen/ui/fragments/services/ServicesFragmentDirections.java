/*
 * Offers two argument-free navigation actions from the services screen, one to the home screen and
 * one to the main screen.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.ui.fragments.services;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.lanvinex.gravity.lanvinex_fullscreen.R;

public class ServicesFragmentDirections {
  private ServicesFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionServiceFragmentToHomeFragment() {
    // Wraps only its own action id and builds a new object on every call.
    return new ActionOnlyNavDirections(R.id.action_serviceFragment_to_homeFragment);
  }

  @NonNull
  public static NavDirections actionServiceFragmentToMainFragment() {
    // Differs from the home action only in the action id it carries; its argument Bundle is
    // likewise empty.
    return new ActionOnlyNavDirections(R.id.action_serviceFragment_to_mainFragment);
  }
}
