/*
 * Converts the optional product id for the product-search screen between a Bundle and a typed
 * object, treating a missing id as 0. fromBundle always stores the key, reading the Bundle's long
 * or putting 0L. toBundle writes the id back with the same default. The nested Builder starts
 * empty or from an existing instance, setIdProduct fills its map, and build copies that map into a
 * new instance.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.ui.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class SearchProductFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private SearchProductFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private SearchProductFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static SearchProductFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SearchProductFragmentArgs __result = new SearchProductFragmentArgs();
    // Sets the class loader before any read, so values are unpacked with this app's classes.
    bundle.setClassLoader(SearchProductFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("idProduct")) {
      long idProduct;
      idProduct = bundle.getLong("idProduct");
      __result.arguments.put("idProduct", idProduct);
    } else {
      // An explicit 0L means every instance from fromBundle holds the key, so equals sees the same
      // key presence as an instance built with setIdProduct(0L).
      __result.arguments.put("idProduct", 0L);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public long getIdProduct() {
    // The 0L fallback covers instances built from an empty Builder, where the key was never put.
    return arguments.containsKey("idProduct") ? (long) arguments.get("idProduct") : 0L;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("idProduct")) {
      long idProduct = (long) arguments.get("idProduct");
      __result.putLong("idProduct", idProduct);
    } else {
      __result.putLong("idProduct", 0L);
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
    SearchProductFragmentArgs that = (SearchProductFragmentArgs) object;
    // Compares key presence first, so a Builder-made instance with no id differs from one holding
    // 0, though both report 0.
    if (arguments.containsKey("idProduct") != that.arguments.containsKey("idProduct")) {
      return false;
    }
    if (getIdProduct() != that.getIdProduct()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Folds the long into an int by XOR of its halves; for example, id 5 gives 31 * 1 + 5 = 36.
    result = 31 * result + (int) (getIdProduct() ^ (getIdProduct() >>> 32));
    return result;
  }

  @Override
  public String toString() {
    return "SearchProductFragmentArgs{"
        + "idProduct=" + getIdProduct()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(SearchProductFragmentArgs original) {
      // Copies the map, so the builder's later changes never reach the original.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder() {
    }

    @NonNull
    public SearchProductFragmentArgs build() {
      SearchProductFragmentArgs result = new SearchProductFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setIdProduct(long idProduct) {
      this.arguments.put("idProduct", idProduct);
      return this;
    }

    @SuppressWarnings("unchecked")
    public long getIdProduct() {
      return arguments.containsKey("idProduct") ? (long) arguments.get("idProduct") : 0L;
    }
  }
}
