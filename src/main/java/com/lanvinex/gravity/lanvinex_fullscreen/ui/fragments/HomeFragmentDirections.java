/*
 * Lists the four navigation actions that start from HomeFragment. Each method builds a new
 * ActionOnlyNavDirections around its action id, so the returned directions never hold arguments
 * and the graph entry for the id sets the target.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.ui.fragments;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.lanvinex.gravity.lanvinex_fullscreen.R;

public class HomeFragmentDirections {
  /**
   * Private constructor, so only the static factories are used.
   */
  private HomeFragmentDirections() {
  }

  /**
   * Like its siblings here, this returns a fresh object on every call, so the caller can pass it
   * straight to NavController.navigate.
   */
  @NonNull
  public static NavDirections actionHomeFragmentToMainFragment() {
    ActionOnlyNavDirections _result = new ActionOnlyNavDirections(R.id.action_homeFragment_to_mainFragment);
    return _result;
  }

  @NonNull
  public static NavDirections actionHomeFragmentToMapsFragment() {
    ActionOnlyNavDirections _result = new ActionOnlyNavDirections(R.id.action_homeFragment_to_mapsFragment);
    return _result;
  }

  @NonNull
  public static NavDirections actionHomeFragmentToDetailBlogFragment() {
    ActionOnlyNavDirections _result = new ActionOnlyNavDirections(R.id.action_homeFragment_to_detailBlogFragment);
    return _result;
  }

  @NonNull
  public static NavDirections actionHomeFragmentToMedicineFragment() {
    ActionOnlyNavDirections _result = new ActionOnlyNavDirections(R.id.action_homeFragment_to_medicineFragment);
    return _result;
  }
}
