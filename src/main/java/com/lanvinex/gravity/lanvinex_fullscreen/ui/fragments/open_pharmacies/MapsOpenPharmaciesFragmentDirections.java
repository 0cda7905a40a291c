/*
 * Supplies the single navigation action from the open-pharmacies map to a pharmacy detail screen.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.ui.fragments.open_pharmacies;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.lanvinex.gravity.lanvinex_fullscreen.R;

public class MapsOpenPharmaciesFragmentDirections {
  private MapsOpenPharmaciesFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionMapsOpenPharmaciesFragmentToDetailOpenPharmacyFragment() {
    // No pharmacy data goes with this action; its argument Bundle is empty, and each call builds a
    // new object.
    return new ActionOnlyNavDirections(R.id.action_mapsOpenPharmaciesFragment_to_detailOpenPharmacyFragment);
  }
}
