/*
 * Provides one argument-free navigation request from the signup pager screen to the
 * choose-pharmacy destination, wrapping only its route id in ActionOnlyNavDirections.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.ui.fragments;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.lanvinex.gravity.lanvinex_fullscreen.R;

public class SignupFragmentDirections {
  private SignupFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionViewPagerSignupFragmentToChoosePharmacyFragment() {
    return new ActionOnlyNavDirections(R.id.action_viewPagerSignupFragment_to_choosePharmacyFragment);
  }
}
