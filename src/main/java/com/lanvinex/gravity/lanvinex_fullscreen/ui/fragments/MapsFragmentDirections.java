/*
 * Holds the one navigation action from MapsFragment, wrapped in a new ActionOnlyNavDirections
 * without arguments.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.ui.fragments;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.lanvinex.gravity.lanvinex_fullscreen.R;

public class MapsFragmentDirections {
  /**
   * Private constructor, so the class is used only statically.
   */
  private MapsFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionMapsFragmentToHomeFragment() {
    ActionOnlyNavDirections _result = new ActionOnlyNavDirections(R.id.action_mapsFragment_to_homeFragment);
    return _result;
  }
}
