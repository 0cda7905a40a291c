/*
 * Supplies the single navigation action from choosing a pharmacy service to the service detail
 * screen.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.ui.fragments.services;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.lanvinex.gravity.lanvinex_fullscreen.R;

public class ChoosePharmacyServiceFragmentDirections {
  private ChoosePharmacyServiceFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionChoosePharmacyServiceFragmentToServiceDetailFragment() {
    // The chosen service is not passed here; the returned directions hold only the action id and
    // an empty argument Bundle.
    return new ActionOnlyNavDirections(R.id.action_choosePharmacyServiceFragment_to_serviceDetailFragment);
  }
}
