/*
 * Wraps the single action from DeliveryHistoryFragment in a new ActionOnlyNavDirections that has
 * no arguments.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.ui.fragments;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.lanvinex.gravity.lanvinex_fullscreen.R;

public class DeliveryHistoryFragmentDirections {
  private DeliveryHistoryFragmentDirections() {
  }

  /**
   * The result carries no delivery data; any details the next screen needs have to reach it some
   * other way.
   */
  @NonNull
  public static NavDirections actionDeliveryHistoryFragmentToDetailsDeliveryHistoryFragment() {
    ActionOnlyNavDirections _result = new ActionOnlyNavDirections(R.id.action_deliveryHistoryFragment_to_detailsDeliveryHistoryFragment);
    return _result;
  }
}
