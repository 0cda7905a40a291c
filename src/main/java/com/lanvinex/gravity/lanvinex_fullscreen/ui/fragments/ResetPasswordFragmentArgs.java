/*
 * Carries the single boolean goToLogin for the reset-password screen between a Bundle and a typed
 * object. fromBundle reads the flag, storing false when the key is absent. toBundle writes it back
 * with the same default, so a round trip always yields a Bundle holding goToLogin. The nested
 * Builder starts from an empty map or a copy of an existing one, setGoToLogin changes it, and
 * build hands a copy of that map to a new instance.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.ui.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ResetPasswordFragmentArgs implements NavArgs {
  /**
   * The only state: a raw map from argument name to a boxed Boolean. Builder uses the same shape,
   * so build and the copy constructor can exchange it with putAll.
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private ResetPasswordFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private ResetPasswordFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static ResetPasswordFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ResetPasswordFragmentArgs __result = new ResetPasswordFragmentArgs();
    // Sets the class loader before any read, so stored objects are unpacked with this app's
    // classes.
    bundle.setClassLoader(ResetPasswordFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("goToLogin")) {
      boolean goToLogin;
      goToLogin = bundle.getBoolean("goToLogin");
      __result.arguments.put("goToLogin", goToLogin);
    } else {
      // A missing key becomes an explicit false, so every instance from fromBundle holds the key.
      __result.arguments.put("goToLogin", false);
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
      __result.putBoolean("goToLogin", false);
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
    ResetPasswordFragmentArgs that = (ResetPasswordFragmentArgs) object;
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
    // Adds 1 for true and 0 for false to the starting 31 * 1, giving 32 or 31.
    result = 31 * result + (getGoToLogin() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ResetPasswordFragmentArgs{"
        + "goToLogin=" + getGoToLogin()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the original's map, so later setter calls on the builder do not alter the original.
     */
    public Builder(ResetPasswordFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder() {
    }

    @NonNull
    public ResetPasswordFragmentArgs build() {
      // The constructor copies the builder's map with putAll, so changing the builder after build
      // leaves the built instance unchanged.
      ResetPasswordFragmentArgs result = new ResetPasswordFragmentArgs(arguments);
      return result;
    }

    @NonNull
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
