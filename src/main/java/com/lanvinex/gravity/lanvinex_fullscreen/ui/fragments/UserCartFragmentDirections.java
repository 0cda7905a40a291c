/*
 * Provides three argument-free navigation requests from the user cart screen, to the prescription,
 * checkout and checkout-pickup destinations. Each call returns a new ActionOnlyNavDirections
 * holding only the route id, so no values travel with it.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.ui.fragments;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.lanvinex.gravity.lanvinex_fullscreen.R;

/**
 * Static-only holder; never instantiated.
 */
public class UserCartFragmentDirections {
  private UserCartFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionUsercartFragmentToPrescriptionFragment() {
    return new ActionOnlyNavDirections(R.id.action_usercartFragment_to_prescriptionFragment);
  }

  @NonNull
  public static NavDirections actionUsercartFragmentToCheckoutFragment() {
    return new ActionOnlyNavDirections(R.id.action_usercartFragment_to_checkoutFragment);
  }

  @NonNull
  public static NavDirections actionUsercartFragmentToCheckoutPickupFragment() {
    return new ActionOnlyNavDirections(R.id.action_usercartFragment_to_checkoutPickupFragment);
  }
}
