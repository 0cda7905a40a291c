/*
 * Supplies the single navigation action from the open-pharmacies search screen to the map screen.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.ui.fragments.open_pharmacies;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.lanvinex.gravity.lanvinex_fullscreen.R;

public class SearchOpenPharmaciesFragmentDirections {
  private SearchOpenPharmaciesFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionSearchOpenPharmaciesFragmentToMapsOpenPharmaciesFragment() {
    // Carries only the action id, so no search criteria reach the map through these directions.
    return new ActionOnlyNavDirections(R.id.action_searchOpenPharmaciesFragment_to_mapsOpenPharmaciesFragment);
  }
}
