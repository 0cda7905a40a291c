/*
 * Supplies one navigation action, from the email verification screen to the main screen.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.ui.fragments;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.lanvinex.gravity.lanvinex_fullscreen.R;

public class VerifyEmailFragmentDirections {
  private VerifyEmailFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionVerifyEmailFragmentToMainFragment() {
    // Each call builds a fresh ActionOnlyNavDirections, whose argument Bundle is empty.
    return new ActionOnlyNavDirections(R.id.action_verifyEmailFragment_to_mainFragment);
  }
}
