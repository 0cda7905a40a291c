/*
 * Offers two argument-free navigation requests from the profile screen, one to the home
 * destination and one to the main destination, each wrapping only a route id in
 * ActionOnlyNavDirections.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.ui.fragments;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.lanvinex.gravity.lanvinex_fullscreen.R;

/**
 * Static-only holder; the private constructor blocks instantiation.
 */
public class ProfileFragmentDirections {
  private ProfileFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionProfileFragmentToHomeFragment() {
    return new ActionOnlyNavDirections(R.id.action_profileFragment_to_homeFragment);
  }

  @NonNull
  public static NavDirections actionProfileFragmentToMainFragment() {
    return new ActionOnlyNavDirections(R.id.action_profileFragment_to_mainFragment);
  }
}
