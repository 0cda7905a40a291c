/*
 * Creates the navigation actions that lead away from the product details screen, pairing each
 * action id from R.id with the Bundle its destination reads. Three of the actions carry no
 * arguments and return ActionOnlyNavDirections. The products-list action carries an optional
 * idProduct. The action to another product details screen carries the same five keys that
 * ProductDetailsFragmentArgs.fromBundle expects. Through the NavDirections interface, each object
 * exposes getActionId and getArguments, and its equals and hashCode take the action id into
 * account along with the arguments.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.ui.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.lanvinex.gravity.lanvinex_fullscreen.R;

import java.util.HashMap;

/**
 * Holds only static factory methods and the two action classes that take arguments.
 */
public class ProductDetailsFragmentDirections {
  /**
   * The private constructor prevents instances.
   */
  private ProductDetailsFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionProductDetailsToLeafletItem() {
    // This action passes no arguments; ActionOnlyNavDirections supplies an empty Bundle.
    return new ActionOnlyNavDirections(R.id.action_productDetails_to_leafletItem);
  }

  @NonNull
  public static ActionProductDetailsToProductsList actionProductDetailsToProductsList() {
    // Starts with idProduct unset; getArguments then sends 0 unless setIdProduct is chained.
    return new ActionProductDetailsToProductsList();
  }

  @NonNull
  public static ActionProductDetailsToProductDetails actionProductDetailsToProductDetails(
      @NonNull String leafletJSON, long idPharmaceuticalCompany, @NonNull String type,
      @NonNull String pharmaceuticalCompany) {
    // The four required values are checked for null in the constructor, which throws before any
    // object is returned.
    return new ActionProductDetailsToProductDetails(leafletJSON, idPharmaceuticalCompany, type, pharmaceuticalCompany);
  }

  @NonNull
  public static NavDirections actionProductDetailsToMainFragment() {
    return new ActionOnlyNavDirections(R.id.action_productDetails_to_mainFragment);
  }

  @NonNull
  public static NavDirections actionProductDetailsToProductImageZoom() {
    return new ActionOnlyNavDirections(R.id.action_productDetails_to_productImageZoom);
  }

  public static class ActionProductDetailsToProductsList implements NavDirections {
    /**
     * Stores the action's arguments by bundle key, with idProduct as a boxed Long.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Private, so instances come only from the factory method above.
     */
    private ActionProductDetailsToProductsList() {
    }

    @NonNull
    public ActionProductDetailsToProductsList setIdProduct(long idProduct) {
      // Returns this, so the call can be chained onto the factory method.
      this.arguments.put("idProduct", idProduct);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Always emits idProduct, using 0 when it is unset. This matches the 0L default in
      // ProductsListFragmentArgs.fromBundle, so the receiver reads the same value in both cases.
      if (arguments.containsKey("idProduct")) {
        long idProduct = (long) arguments.get("idProduct");
        __result.putLong("idProduct", idProduct);
      } else {
        __result.putLong("idProduct", 0L);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // The navigation graph action this object stands for; it is also part of equality and
      // hashing.
      return R.id.action_productDetails_to_productsList;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public long getIdProduct() {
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
      ActionProductDetailsToProductsList that = (ActionProductDetailsToProductsList) object;
      // Compares key presence before value, so an explicit 0 and an unset id are unequal, and it
      // also requires the same action id.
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
      // Folds the long into an int by XOR of its halves, then mixes in the action id. For
      // idProduct 5: 31*1+5 = 36, then 36*31 + actionId.
      result = 31 * result + (int)(getIdProduct() ^ (getIdProduct() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionProductDetailsToProductsList(actionId=" + getActionId() + "){"
          + "idProduct=" + getIdProduct()
          + "}";
    }
  }

  public static class ActionProductDetailsToProductDetails implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Enforces the same non-null rule as ProductDetailsFragmentArgs for the three string
     * arguments, so the receiving fromBundle does not reject the bundle.
     */
    private ActionProductDetailsToProductDetails(@NonNull String leafletJSON,
        long idPharmaceuticalCompany, @NonNull String type, @NonNull String pharmaceuticalCompany) {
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

    @NonNull
    public ActionProductDetailsToProductDetails setLeafletJSON(@NonNull String leafletJSON) {
      if (leafletJSON == null) {
        throw new IllegalArgumentException("Argument \"leafletJSON\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("leafletJSON", leafletJSON);
      return this;
    }

    @NonNull
    public ActionProductDetailsToProductDetails setIdPharmaceuticalCompany(
        long idPharmaceuticalCompany) {
      this.arguments.put("idPharmaceuticalCompany", idPharmaceuticalCompany);
      return this;
    }

    @NonNull
    public ActionProductDetailsToProductDetails setType(@NonNull String type) {
      if (type == null) {
        throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("type", type);
      return this;
    }

    @NonNull
    public ActionProductDetailsToProductDetails setPharmaceuticalCompany(
        @NonNull String pharmaceuticalCompany) {
      if (pharmaceuticalCompany == null) {
        throw new IllegalArgumentException("Argument \"pharmaceuticalCompany\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("pharmaceuticalCompany", pharmaceuticalCompany);
      return this;
    }

    @NonNull
    public ActionProductDetailsToProductDetails setIdProduct(long idProduct) {
      // Optional; when never called, getArguments writes 0 for this key.
      this.arguments.put("idProduct", idProduct);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Uses exactly the keys that ProductDetailsFragmentArgs.fromBundle reads. The required ones
      // are always present because the constructor stores them, and idProduct falls back to 0.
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
        __result.putLong("idProduct", 0L);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Identifies the action that opens another product details screen from this one.
      return R.id.action_productDetails_to_productDetails;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getLeafletJSON() {
      return (String) arguments.get("leafletJSON");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public long getIdPharmaceuticalCompany() {
      // Unboxes the Long that the constructor always stores, so this key cannot be missing here.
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

    @SuppressWarnings("unchecked")
    @NonNull
    public long getIdProduct() {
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
      ActionProductDetailsToProductDetails that = (ActionProductDetailsToProductDetails) object;
      // Same presence-then-value comparison as ProductDetailsFragmentArgs.equals, with a final
      // check on the action id.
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

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getLeafletJSON() != null ? getLeafletJSON().hashCode() : 0);
      result = 31 * result + (int)(getIdPharmaceuticalCompany() ^ (getIdPharmaceuticalCompany() >>> 32));
      result = 31 * result + (getType() != null ? getType().hashCode() : 0);
      result = 31 * result + (getPharmaceuticalCompany() != null ? getPharmaceuticalCompany().hashCode() : 0);
      result = 31 * result + (int)(getIdProduct() ^ (getIdProduct() >>> 32));
      // The action id is mixed in last, after the five argument hashes in declaration order.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints the action id followed by each argument read through the getters, so an unset
      // idProduct appears as 0.
      return "ActionProductDetailsToProductDetails(actionId=" + getActionId() + "){"
          + "leafletJSON=" + getLeafletJSON()
          + ", idPharmaceuticalCompany=" + getIdPharmaceuticalCompany()
          + ", type=" + getType()
          + ", pharmaceuticalCompany=" + getPharmaceuticalCompany()
          + ", idProduct=" + getIdProduct()
          + "}";
    }
  }
}
