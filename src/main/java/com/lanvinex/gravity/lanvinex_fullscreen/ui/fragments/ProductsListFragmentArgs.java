/*
 * Holds the single optional long idProduct for the products list screen and converts it to and
 * from a Bundle, using 0 whenever the key is absent. The Builder starts empty or from an existing
 * instance, and build copies its map into a new instance.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.ui.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ProductsListFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private ProductsListFragmentArgs() {
  }

  private ProductsListFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static ProductsListFragmentArgs fromBundle(Bundle bundle) {
    ProductsListFragmentArgs __result = new ProductsListFragmentArgs();
    bundle.setClassLoader(ProductsListFragmentArgs.class.getClassLoader());
    // An absent key is stored as an explicit 0L, so instances made by fromBundle always hold the
    // key.
    if (bundle.containsKey("idProduct")) {
      long idProduct;
      idProduct = bundle.getLong("idProduct");
      __result.arguments.put("idProduct", idProduct);
    } else {
      __result.arguments.put("idProduct", 0L);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public long getIdProduct() {
    // Returns 0 when the key is absent, which only happens for Builder instances that never called
    // setIdProduct.
    return arguments.containsKey("idProduct") ? (long) arguments.get("idProduct") : 0L;
  }

  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("idProduct")) {
      long idProduct = (long) arguments.get("idProduct");
      // Writes the key in both branches, so the receiving fromBundle reads the same number whether
      // or not it was set.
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
    ProductsListFragmentArgs that = (ProductsListFragmentArgs) object;
    // Key presence counts as well, so a stored 0 and an absent key are unequal even though both
    // read as 0.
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
    result = 31 * result + (int)(getIdProduct() ^ (getIdProduct() >>> 32));
    return result;
  }

  @Override
  public String toString() {
    return "ProductsListFragmentArgs{"
        + "idProduct=" + getIdProduct()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(ProductsListFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Leaves idProduct unset, so the built instance reports 0 until setIdProduct is called.
     */
    public Builder() {
    }

    public ProductsListFragmentArgs build() {
      // Copies the current entries, so the builder can keep being edited without changing this
      // result.
      ProductsListFragmentArgs result = new ProductsListFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setIdProduct(long idProduct) {
      this.arguments.put("idProduct", idProduct);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public long getIdProduct() {
      return arguments.containsKey("idProduct") ? (long) arguments.get("idProduct") : 0L;
    }
  }
}
