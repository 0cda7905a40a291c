/*
 * Supplies three argument-free navigation requests from the reset-password screen, to the main,
 * lost-password and home destinations. Each factory returns a new ActionOnlyNavDirections holding
 * just the matching route id, so no values travel with it.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.ui.fragments;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.lanvinex.gravity.lanvinex_fullscreen.R;

/**
 * Not instantiable; it is used only through its static factories.
 */
public class ResetPasswordFragmentDirections {
  private ResetPasswordFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionResetPasswordFragmentToMainFragment() {
    return new ActionOnlyNavDirections(R.id.action_resetPasswordFragment_to_mainFragment);
  }

  @NonNull
  public static NavDirections actionResetPasswordFragmentToLostPasswordFragment() {
    return new ActionOnlyNavDirections(R.id.action_resetPasswordFragment_to_lostPasswordFragment);
  }

  @NonNull
  public static NavDirections actionResetPasswordFragmentToHomeFragment() {
    return new ActionOnlyNavDirections(R.id.action_resetPasswordFragment_to_homeFragment);
  }
}
