/*
 * Wraps the one action id used from CheckoutDeliveryFragment in a new ActionOnlyNavDirections,
 * with no arguments, for NavController.navigate.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.ui.fragments;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.lanvinex.gravity.lanvinex_fullscreen.R;

public class CheckoutDeliveryFragmentDirections {
  private CheckoutDeliveryFragmentDirections() {
  }

  /**
   * Each call builds a new object that carries only the action id.
   */
  @NonNull
  public static NavDirections actionCheckoutFragmentToUsercartFragment() {
    ActionOnlyNavDirections _result = new ActionOnlyNavDirections(R.id.action_checkoutFragment_to_usercartFragment);
    return _result;
  }
}
