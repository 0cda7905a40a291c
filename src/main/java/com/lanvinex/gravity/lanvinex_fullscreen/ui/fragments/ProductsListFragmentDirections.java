/*
 * Builds the navigation request that moves from a products list to a product-details destination.
 * It carries four required values and one optional product id. The static factory takes the
 * required values, and the nested action stores every value in one map keyed by argument name,
 * which setters can overwrite later. When navigation runs, getActionId names the route and
 * getArguments copies the map into a Bundle under the same keys, writing idProduct as 0 when it
 * was never set. Getters, equals, hashCode and toString all read that same map, so they reflect
 * the latest setter calls.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.ui.fragments;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.lanvinex.gravity.lanvinex_fullscreen.R;

import java.util.HashMap;

/**
 * Holds only static factories; the private constructor means no instance of this holder is ever
 * made.
 */
public class ProductsListFragmentDirections {
  private ProductsListFragmentDirections() {
  }

  /**
   * Returns a fresh action on each call. A null for any of the three String arguments throws
   * IllegalArgumentException from the constructor, so no half-filled action is returned.
   */
  @NonNull
  public static ActionProductsListToProductDetails actionProductsListToProductDetails(
      @NonNull String leafletJSON, long idPharmaceuticalCompany, @NonNull String type,
      @NonNull String pharmaceuticalCompany) {
    return new ActionProductsListToProductDetails(leafletJSON, idPharmaceuticalCompany, type, pharmaceuticalCompany);
  }

  public static class ActionProductsListToProductDetails implements NavDirections {
    /**
     * Raw map from argument name to a boxed String or Long, and the action's only state. The keys
     * here must match the keys getArguments writes and the receiving screen reads.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Each String is null-checked just before it is stored, so a null fails fast with the
     * argument's name in the message. idProduct is not stored here, which is how getIdProduct and
     * getArguments tell that it was left unset.
     */
    private ActionProductsListToProductDetails(@NonNull String leafletJSON,
        long idPharmaceuticalCompany, @NonNull String type,
        @NonNull String pharmaceuticalCompany) {
      if (leafletJSON == null) {
        throw new IllegalArgumentException("Argument \"leafletJSON\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("leafletJSON", leafletJSON);
      // The primitive long is autoboxed to Long, which is why the getters can unbox it with a
      // (long) cast.
      this.arguments.put("idPharmaceuticalCompany", idPharmaceuticalCompany);
      if (type == null) {
        throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("type", type);
      if (pharmaceuticalCompany == null) {
        throw new IllegalArgumentException("Argument \"pharmaceuticalCompany\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("pharmaceuticalCompany", pharmaceuticalCompany);
    }

    /**
     * Setters change this instance and return it for chaining, so the object passed to navigation
     * carries the last value set.
     */
    @NonNull
    public ActionProductsListToProductDetails setLeafletJSON(@NonNull String leafletJSON) {
      if (leafletJSON == null) {
        throw new IllegalArgumentException("Argument \"leafletJSON\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("leafletJSON", leafletJSON);
      return this;
    }

    @NonNull
    public ActionProductsListToProductDetails setIdPharmaceuticalCompany(
        long idPharmaceuticalCompany) {
      this.arguments.put("idPharmaceuticalCompany", idPharmaceuticalCompany);
      return this;
    }

    @NonNull
    public ActionProductsListToProductDetails setType(@NonNull String type) {
      if (type == null) {
        throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("type", type);
      return this;
    }

    @NonNull
    public ActionProductsListToProductDetails setPharmaceuticalCompany(
        @NonNull String pharmaceuticalCompany) {
      if (pharmaceuticalCompany == null) {
        throw new IllegalArgumentException("Argument \"pharmaceuticalCompany\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("pharmaceuticalCompany", pharmaceuticalCompany);
      return this;
    }

    /**
     * This is the only way to add idProduct. Once set, the key stays present even when the value
     * is 0, and that matters for equals.
     */
    @NonNull
    public ActionProductsListToProductDetails setIdProduct(long idProduct) {
      this.arguments.put("idProduct", idProduct);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A key is written only if it is in the map. The four required keys are always there because
      // the constructor stores them, so only idProduct can be missing.
      Bundle __result = new Bundle();
      if (arguments.containsKey("leafletJSON")) {
        String leafletJSON = (String) arguments.get("leafletJSON");
        __result.putString("leafletJSON", leafletJSON);
      }
      if (arguments.containsKey("idPharmaceuticalCompany")) {
        long idPharmaceuticalCompany = (long) arguments.get("idPharmaceuticalCompany");
        __result.putLong("idPharmaceuticalCompany", idPharmaceuticalCompany);
      }
      if (arguments.containsKey("type")) {
        String type = (String) arguments.get("type");
        __result.putString("type", type);
      }
      if (arguments.containsKey("pharmaceuticalCompany")) {
        String pharmaceuticalCompany = (String) arguments.get("pharmaceuticalCompany");
        __result.putString("pharmaceuticalCompany", pharmaceuticalCompany);
      }
      if (arguments.containsKey("idProduct")) {
        long idProduct = (long) arguments.get("idProduct");
        __result.putLong("idProduct", idProduct);
      } else {
        __result.putLong("idProduct", 0);
      }
      return __result;
    }

    /**
     * Returns the resource id of the route from the list screen to details; navigation uses it
     * together with getArguments.
     */
    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_productsList_to_productDetails;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getLeafletJSON() {
      return (String) arguments.get("leafletJSON");
    }

    /**
     * Unboxes the stored Long; the constructor always stores this key, so the cast has a value to
     * unbox.
     */
    @SuppressWarnings("unchecked")
    public long getIdPharmaceuticalCompany() {
      return (long) arguments.get("idPharmaceuticalCompany");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getType() {
      return (String) arguments.get("type");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getPharmaceuticalCompany() {
      return (String) arguments.get("pharmaceuticalCompany");
    }

    /**
     * Falls back to 0L when idProduct was never set, matching the default that getArguments
     * writes.
     */
    @SuppressWarnings("unchecked")
    public long getIdProduct() {
      return arguments.containsKey("idProduct") ? (long) arguments.get("idProduct") : 0L;
    }

    /**
     * Compares key presence before values. So an action with setIdProduct(0) is not equal to one
     * that never set it, although both report getIdProduct() as 0 and produce the same Bundle.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionProductsListToProductDetails that = (ActionProductsListToProductDetails) object;
      if (arguments.containsKey("leafletJSON") != that.arguments.containsKey("leafletJSON")) {
        return false;
      }
      if (getLeafletJSON() != null ? !getLeafletJSON().equals(that.getLeafletJSON()) : that.getLeafletJSON() != null) {
        return false;
      }
      if (arguments.containsKey("idPharmaceuticalCompany") != that.arguments.containsKey("idPharmaceuticalCompany")) {
        return false;
      }
      if (getIdPharmaceuticalCompany() != that.getIdPharmaceuticalCompany()) {
        return false;
      }
      if (arguments.containsKey("type") != that.arguments.containsKey("type")) {
        return false;
      }
      if (getType() != null ? !getType().equals(that.getType()) : that.getType() != null) {
        return false;
      }
      if (arguments.containsKey("pharmaceuticalCompany") != that.arguments.containsKey("pharmaceuticalCompany")) {
        return false;
      }
      if (getPharmaceuticalCompany() != null ? !getPharmaceuticalCompany().equals(that.getPharmaceuticalCompany()) : that.getPharmaceuticalCompany() != null) {
        return false;
      }
      if (arguments.containsKey("idProduct") != that.arguments.containsKey("idProduct")) {
        return false;
      }
      if (getIdProduct() != that.getIdProduct()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
          return false;
      }
      return true;
    }

    /**
     * Accumulates the values that equals compares, multiplying by 31 at each step. Key presence is
     * not hashed, so the two idProduct cases above share a hash, which stays consistent with
     * equals.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getLeafletJSON() != null ? getLeafletJSON().hashCode() : 0);
      // Folds the 64-bit id into 32 bits by XOR of its high and low halves; for example,
      // 4294967297 (2^32 + 1) has halves 1 and 1 and contributes 0.
      result = 31 * result + (int) (getIdPharmaceuticalCompany() ^ (getIdPharmaceuticalCompany() >>> 32));
      result = 31 * result + (getType() != null ? getType().hashCode() : 0);
      result = 31 * result + (getPharmaceuticalCompany() != null ? getPharmaceuticalCompany().hashCode() : 0);
      result = 31 * result + (int) (getIdProduct() ^ (getIdProduct() >>> 32));
      // Adds the action id last, so the route also affects the result, not just the argument
      // values.
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Reads through the getters, so an unset idProduct prints as 0.
     */
    @Override
    public String toString() {
      return "ActionProductsListToProductDetails(actionId=" + getActionId() + "){"
          + "leafletJSON=" + getLeafletJSON()
          + ", idPharmaceuticalCompany=" + getIdPharmaceuticalCompany()
          + ", type=" + getType()
          + ", pharmaceuticalCompany=" + getPharmaceuticalCompany()
          + ", idProduct=" + getIdProduct()
          + "}";
    }
  }
}
