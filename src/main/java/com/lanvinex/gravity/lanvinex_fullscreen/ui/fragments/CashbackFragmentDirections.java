/*
 * Holds the one navigation action from CashbackFragment, returned each time as a new
 * ActionOnlyNavDirections without arguments.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.ui.fragments;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.lanvinex.gravity.lanvinex_fullscreen.R;

public class CashbackFragmentDirections {
  /**
   * Private constructor, so only the static factory is used.
   */
  private CashbackFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionCashbackFragmentToGeneratedCashback() {
    ActionOnlyNavDirections _result = new ActionOnlyNavDirections(R.id.action_cashbackFragment_to_generatedCashback);
    return _result;
  }
}
