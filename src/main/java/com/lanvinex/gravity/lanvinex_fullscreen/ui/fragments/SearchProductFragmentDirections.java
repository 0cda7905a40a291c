/*
 * Builds the two navigation requests that leave the product-search screen. One goes to product
 * details with four required values and an optional product id; the other goes to the products
 * list with only an optional product id. Each factory returns a new action whose single map, keyed
 * by argument name, is filled by the constructor and setters. On navigation, getActionId picks the
 * route and getArguments copies the map into a Bundle, writing idProduct as 0 when it was never
 * set. Getters, equals, hashCode and toString read the same map, so they follow the latest setter
 * call.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.ui.fragments;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.lanvinex.gravity.lanvinex_fullscreen.R;

import java.util.HashMap;

/**
 * Static factories only; the private constructor keeps this holder from being instantiated.
 */
public class SearchProductFragmentDirections {
  private SearchProductFragmentDirections() {
  }

  /**
   * A null for leafletJSON, type or pharmaceuticalCompany throws IllegalArgumentException naming
   * that argument, so no half-filled action is returned.
   */
  @NonNull
  public static ActionSearchProductToProductDetails actionSearchProductToProductDetails(
      @NonNull String leafletJSON, long idPharmaceuticalCompany, @NonNull String type,
      @NonNull String pharmaceuticalCompany) {
    return new ActionSearchProductToProductDetails(leafletJSON, idPharmaceuticalCompany, type, pharmaceuticalCompany);
  }

  /**
   * Starts with an empty map; the product id can be added afterwards with setIdProduct.
   */
  @NonNull
  public static ActionSearchProductToProductsList actionSearchProductToProductsList() {
    return new ActionSearchProductToProductsList();
  }

  public static class ActionSearchProductToProductDetails implements NavDirections {
    /**
     * Raw map from argument name to a boxed String or Long. Its keys must match those written in
     * getArguments and read by the destination.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Checks each String right before storing it. idProduct stays out of the map until
     * setIdProduct is called, which is how the getter and getArguments detect the unset case.
     */
    private ActionSearchProductToProductDetails(@NonNull String leafletJSON,
        long idPharmaceuticalCompany, @NonNull String type,
        @NonNull String pharmaceuticalCompany) {
      if (leafletJSON == null) {
        throw new IllegalArgumentException("Argument \"leafletJSON\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("leafletJSON", leafletJSON);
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
     * Setters change this instance and return it, so calls can chain before the action is handed
     * to navigation.
     */
    @NonNull
    public ActionSearchProductToProductDetails setLeafletJSON(@NonNull String leafletJSON) {
      if (leafletJSON == null) {
        throw new IllegalArgumentException("Argument \"leafletJSON\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("leafletJSON", leafletJSON);
      return this;
    }

    @NonNull
    public ActionSearchProductToProductDetails setIdPharmaceuticalCompany(
        long idPharmaceuticalCompany) {
      this.arguments.put("idPharmaceuticalCompany", idPharmaceuticalCompany);
      return this;
    }

    @NonNull
    public ActionSearchProductToProductDetails setType(@NonNull String type) {
      if (type == null) {
        throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("type", type);
      return this;
    }

    @NonNull
    public ActionSearchProductToProductDetails setPharmaceuticalCompany(
        @NonNull String pharmaceuticalCompany) {
      if (pharmaceuticalCompany == null) {
        throw new IllegalArgumentException("Argument \"pharmaceuticalCompany\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("pharmaceuticalCompany", pharmaceuticalCompany);
      return this;
    }

    /**
     * Once this is called, the key is present even for 0, and equals treats that differently from
     * never calling it.
     */
    @NonNull
    public ActionSearchProductToProductDetails setIdProduct(long idProduct) {
      this.arguments.put("idProduct", idProduct);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // The constructor always stores the four required keys, so only idProduct can be missing
      // here.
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

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_searchProduct_to_productDetails;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getLeafletJSON() {
      return (String) arguments.get("leafletJSON");
    }

    /**
     * Unboxes the stored Long; the constructor always stores this key.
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
     * Returns 0L when idProduct is unset, matching the Bundle default.
     */
    @SuppressWarnings("unchecked")
    public long getIdProduct() {
      return arguments.containsKey("idProduct") ? (long) arguments.get("idProduct") : 0L;
    }

    /**
     * Compares the presence of each key before its value. For example, two actions with equal
     * strings, where only one called setIdProduct(0), compare unequal.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSearchProductToProductDetails that = (ActionSearchProductToProductDetails) object;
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
     * Accumulates the values that equals checks, multiplying by 31 at each step. The action id is
     * added last, so the route also affects the result.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getLeafletJSON() != null ? getLeafletJSON().hashCode() : 0);
      // Uses the XOR of the high and low 32-bit halves; for example, 4294967298 (2^32 + 2) has
      // halves 1 and 2, giving 3.
      result = 31 * result + (int) (getIdPharmaceuticalCompany() ^ (getIdPharmaceuticalCompany() >>> 32));
      result = 31 * result + (getType() != null ? getType().hashCode() : 0);
      result = 31 * result + (getPharmaceuticalCompany() != null ? getPharmaceuticalCompany().hashCode() : 0);
      result = 31 * result + (int) (getIdProduct() ^ (getIdProduct() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Prints through the getters, so an unset idProduct shows as 0.
     */
    @Override
    public String toString() {
      return "ActionSearchProductToProductDetails(actionId=" + getActionId() + "){"
          + "leafletJSON=" + getLeafletJSON()
          + ", idPharmaceuticalCompany=" + getIdPharmaceuticalCompany()
          + ", type=" + getType()
          + ", pharmaceuticalCompany=" + getPharmaceuticalCompany()
          + ", idProduct=" + getIdProduct()
          + "}";
    }
  }

  /**
   * The route to the products list. Its only argument is the optional idProduct, so the
   * constructor takes nothing.
   */
  public static class ActionSearchProductToProductsList implements NavDirections {
    /**
     * Empty until setIdProduct is called; this map is the action's only state.
     */
    private final HashMap arguments = new HashMap();

    private ActionSearchProductToProductsList() {
    }

    /**
     * Returns this for chaining; the new value overwrites any earlier one.
     */
    @NonNull
    public ActionSearchProductToProductsList setIdProduct(long idProduct) {
      this.arguments.put("idProduct", idProduct);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("idProduct")) {
        long idProduct = (long) arguments.get("idProduct");
        __result.putLong("idProduct", idProduct);
      } else {
        // An action built without setIdProduct sends idProduct=0, so the Bundle always holds the
        // key.
        __result.putLong("idProduct", 0);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_searchProduct_to_productsList;
    }

    @SuppressWarnings("unchecked")
    public long getIdProduct() {
      // The 0L fallback matches the Bundle default written in getArguments.
      return arguments.containsKey("idProduct") ? (long) arguments.get("idProduct") : 0L;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSearchProductToProductsList that = (ActionSearchProductToProductsList) object;
      // Key presence decides first, then the value, then the route id, so setIdProduct(0) makes an
      // action unequal to a fresh one.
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

    @Override
    public int hashCode() {
      int result = 1;
      // For an unset id this gives 31 * 1 + 0 = 31, and the next step makes it 31 * 31 + actionId
      // = 961 + actionId.
      result = 31 * result + (int) (getIdProduct() ^ (getIdProduct() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSearchProductToProductsList(actionId=" + getActionId() + "){"
          + "idProduct=" + getIdProduct()
          + "}";
    }
  }
}
