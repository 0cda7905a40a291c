/*
 * Wraps the single boolean navigation argument goToLogin of the email verification screen, moving
 * it between a Bundle and a typed object. fromBundle reads it and falls back to true when it is
 * absent. toBundle writes it back out. The nested Builder assembles an instance either from
 * scratch or by copying an existing one.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.ui.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class VerifyEmailFragmentArgs implements NavArgs {
  /**
   * Keyed by argument name. fromBundle always fills goToLogin, but the private no-argument
   * constructor leaves the map empty.
   */
  private final HashMap arguments = new HashMap();

  private VerifyEmailFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private VerifyEmailFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static VerifyEmailFragmentArgs fromBundle(@NonNull Bundle bundle) {
    VerifyEmailFragmentArgs __result = new VerifyEmailFragmentArgs();
    // Sets the loader the Bundle uses to unmarshal its values, before any key is read.
    bundle.setClassLoader(VerifyEmailFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("goToLogin")) {
      boolean goToLogin;
      goToLogin = bundle.getBoolean("goToLogin");
      __result.arguments.put("goToLogin", goToLogin);
    } else {
      // A missing key takes the default, so a Bundle without goToLogin gives getGoToLogin() ==
      // true.
      __result.arguments.put("goToLogin", true);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean getGoToLogin() {
    return (boolean) arguments.get("goToLogin");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("goToLogin")) {
      boolean goToLogin = (boolean) arguments.get("goToLogin");
      __result.putBoolean("goToLogin", goToLogin);
    } else {
      __result.putBoolean("goToLogin", true);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    VerifyEmailFragmentArgs that = (VerifyEmailFragmentArgs) object;
    // Two instances are unequal if only one of them holds the key, even before their values are
    // compared.
    if (arguments.containsKey("goToLogin") != that.arguments.containsKey("goToLogin")) {
      return false;
    }
    if (getGoToLogin() != that.getGoToLogin()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Only the flag feeds the hash: true gives 31 * 1 + 1 = 32, and false gives 31.
    result = 31 * result + (getGoToLogin() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "VerifyEmailFragmentArgs{"
        + "goToLogin=" + getGoToLogin()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder() {
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull VerifyEmailFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public VerifyEmailFragmentArgs build() {
      // The constructor copies this map, so later setGoToLogin calls on the builder leave the
      // built instance unchanged.
      VerifyEmailFragmentArgs result = new VerifyEmailFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setGoToLogin(boolean goToLogin) {
      this.arguments.put("goToLogin", goToLogin);
      return this;
    }

    @SuppressWarnings("unchecked")
    public boolean getGoToLogin() {
      return (boolean) arguments.get("goToLogin");
    }
  }
}
