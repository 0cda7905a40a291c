/*
 * Lists the four navigation actions that start from PrescriptionFragment, one of which names that
 * same fragment as its target. Each method returns a new ActionOnlyNavDirections with no
 * arguments, so no prescription data travels with the action.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.ui.fragments;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.lanvinex.gravity.lanvinex_fullscreen.R;

public class PrescriptionFragmentDirections {
  /**
   * Private constructor, so the class is used only through its static methods.
   */
  private PrescriptionFragmentDirections() {
  }

  /**
   * The id names prescriptionFragment at both ends; what following it does to the back stack is
   * set by its entry in the navigation graph.
   */
  @NonNull
  public static NavDirections actionPrescriptionFragmentToPrescriptionFragment() {
    ActionOnlyNavDirections _result = new ActionOnlyNavDirections(R.id.action_prescriptionFragment_to_prescriptionFragment);
    return _result;
  }

  /**
   * The two checkout actions differ only in their ids; the caller chooses which one to follow.
   */
  @NonNull
  public static NavDirections actionPrescriptionFragmentToCheckoutFragment() {
    ActionOnlyNavDirections _result = new ActionOnlyNavDirections(R.id.action_prescriptionFragment_to_checkoutFragment);
    return _result;
  }

  @NonNull
  public static NavDirections actionPrescriptionFragmentToCheckoutPickupFragment() {
    ActionOnlyNavDirections _result = new ActionOnlyNavDirections(R.id.action_prescriptionFragment_to_checkoutPickupFragment);
    return _result;
  }

  @NonNull
  public static NavDirections actionPrescriptionFragmentToUsercartFragment() {
    ActionOnlyNavDirections _result = new ActionOnlyNavDirections(R.id.action_prescriptionFragment_to_usercartFragment);
    return _result;
  }
}
