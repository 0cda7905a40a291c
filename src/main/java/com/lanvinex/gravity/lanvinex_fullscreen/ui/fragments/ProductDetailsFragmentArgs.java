/*
 * Holds the arguments for the product details screen in one key-to-value map and converts them to
 * and from an Android Bundle. fromBundle reads four required keys and one optional id, and throws
 * on any required key that is missing or null. toBundle writes the same keys back, so the two
 * methods round-trip. The Builder either starts from an existing instance or from the four
 * required values, lets callers change single values, and build copies its map into a new
 * instance, so later builder edits do not reach objects already built. hashCode and toString read
 * through the getters, so an absent idProduct counts as 0.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.ui.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ProductDetailsFragmentArgs implements NavArgs {
  /**
   * Stores each argument under its bundle key name: strings as String and ids as boxed Long, which
   * the getters cast or unbox on the way out.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used only by fromBundle, which fills the map itself entry by entry.
   */
  private ProductDetailsFragmentArgs() {
  }

  /**
   * Copies the builder's entries, so this instance does not share the builder's map.
   */
  private ProductDetailsFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static ProductDetailsFragmentArgs fromBundle(Bundle bundle) {
    ProductDetailsFragmentArgs __result = new ProductDetailsFragmentArgs();
    // Points the bundle at this class's loader before any value is read from it.
    bundle.setClassLoader(ProductDetailsFragmentArgs.class.getClassLoader());
    // leafletJSON is required: an absent key and a key mapped to null both throw
    // IllegalArgumentException, so an instance that fromBundle returns holds a non-null string
    // here.
    if (bundle.containsKey("leafletJSON")) {
      String leafletJSON;
      leafletJSON = bundle.getString("leafletJSON");
      if (leafletJSON == null) {
        throw new IllegalArgumentException("Argument \"leafletJSON\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("leafletJSON", leafletJSON);
    } else {
      throw new IllegalArgumentException("Required argument \"leafletJSON\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("idPharmaceuticalCompany")) {
      long idPharmaceuticalCompany;
      // No null check is needed because getLong returns a primitive, and the containsKey test
      // above has already confirmed the key exists.
      idPharmaceuticalCompany = bundle.getLong("idPharmaceuticalCompany");
      __result.arguments.put("idPharmaceuticalCompany", idPharmaceuticalCompany);
    } else {
      throw new IllegalArgumentException("Required argument \"idPharmaceuticalCompany\" is missing and does not have an android:defaultValue");
    }
    // type and pharmaceuticalCompany follow the same required, non-null rule as leafletJSON.
    if (bundle.containsKey("type")) {
      String type;
      type = bundle.getString("type");
      if (type == null) {
        throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("type", type);
    } else {
      throw new IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("pharmaceuticalCompany")) {
      String pharmaceuticalCompany;
      pharmaceuticalCompany = bundle.getString("pharmaceuticalCompany");
      if (pharmaceuticalCompany == null) {
        throw new IllegalArgumentException("Argument \"pharmaceuticalCompany\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("pharmaceuticalCompany", pharmaceuticalCompany);
    } else {
      throw new IllegalArgumentException("Required argument \"pharmaceuticalCompany\" is missing and does not have an android:defaultValue");
    }
    // idProduct is the only optional argument. When it is absent, 0L is stored explicitly, so
    // after fromBundle the key is always present and a bundle without idProduct reads back as 0.
    if (bundle.containsKey("idProduct")) {
      long idProduct;
      idProduct = bundle.getLong("idProduct");
      __result.arguments.put("idProduct", idProduct);
    } else {
      __result.arguments.put("idProduct", 0L);
    }
    // The checks run in a fixed order, so a bundle missing both leafletJSON and type reports only
    // leafletJSON.
    return __result;
  }

  @SuppressWarnings("unchecked")
  public String getLeafletJSON() {
    return (String) arguments.get("leafletJSON");
  }

  @SuppressWarnings("unchecked")
  public long getIdPharmaceuticalCompany() {
    // Unboxes the stored Long. The key is present for instances made by fromBundle or by the
    // four-argument Builder.
    return (long) arguments.get("idPharmaceuticalCompany");
  }

  @SuppressWarnings("unchecked")
  public String getType() {
    return (String) arguments.get("type");
  }

  @SuppressWarnings("unchecked")
  public String getPharmaceuticalCompany() {
    return (String) arguments.get("pharmaceuticalCompany");
  }

  @SuppressWarnings("unchecked")
  public long getIdProduct() {
    // Falls back to 0L when the key is absent, which can only happen for instances built from a
    // Builder that never set idProduct.
    return arguments.containsKey("idProduct") ? (long) arguments.get("idProduct") : 0L;
  }

  /**
   * Writes every present entry under the same key fromBundle reads, so fromBundle(args.toBundle())
   * gives an instance equal to one that came from fromBundle.
   */
  public Bundle toBundle() {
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
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ProductDetailsFragmentArgs that = (ProductDetailsFragmentArgs) object;
    // Each argument is compared twice, first by key presence and then by value. A map with
    // idProduct stored as 0L is therefore unequal to one without the key, even though both getters
    // return 0 and both hash alike.
    if (arguments.containsKey("leafletJSON") != that.arguments.containsKey("leafletJSON")) {
      return false;
    }
    // Null-safe string comparison: two nulls match, and a null never matches a non-null value.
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
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Accumulates with a multiplier of 31 over the fields in a fixed order. Each long is folded by
    // XOR of its high and low 32 bits: for example, 1L contributes 1, while 0x100000001L folds to
    // 0.
    result = 31 * result + (getLeafletJSON() != null ? getLeafletJSON().hashCode() : 0);
    result = 31 * result + (int)(getIdPharmaceuticalCompany() ^ (getIdPharmaceuticalCompany() >>> 32));
    result = 31 * result + (getType() != null ? getType().hashCode() : 0);
    result = 31 * result + (getPharmaceuticalCompany() != null ? getPharmaceuticalCompany().hashCode() : 0);
    result = 31 * result + (int)(getIdProduct() ^ (getIdProduct() >>> 32));
    return result;
  }

  @Override
  public String toString() {
    // Reads through the getters, so an unset idProduct prints as 0.
    return "ProductDetailsFragmentArgs{"
        + "leafletJSON=" + getLeafletJSON()
        + ", idPharmaceuticalCompany=" + getIdPharmaceuticalCompany()
        + ", type=" + getType()
        + ", pharmaceuticalCompany=" + getPharmaceuticalCompany()
        + ", idProduct=" + getIdProduct()
        + "}";
  }

  /**
   * Mutable staging area for a new instance. It keeps its own map, so it can be reused after
   * build.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies every entry, including whether idProduct is present, so changing one value and
     * building yields a variant of the original.
     */
    public Builder(ProductDetailsFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Takes the four required values up front and rejects null strings. idProduct stays absent, so
     * it reads as 0 until setIdProduct is called.
     */
    public Builder(String leafletJSON, long idPharmaceuticalCompany, String type,
        String pharmaceuticalCompany) {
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

    public ProductDetailsFragmentArgs build() {
      // Each call snapshots the current map, so later setter calls do not affect earlier results.
      ProductDetailsFragmentArgs result = new ProductDetailsFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setLeafletJSON(@NonNull String leafletJSON) {
      // The setters repeat the constructor's null checks, so the non-null rule holds after edits
      // too.
      if (leafletJSON == null) {
        throw new IllegalArgumentException("Argument \"leafletJSON\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("leafletJSON", leafletJSON);
      return this;
    }

    @NonNull
    public Builder setIdPharmaceuticalCompany(long idPharmaceuticalCompany) {
      this.arguments.put("idPharmaceuticalCompany", idPharmaceuticalCompany);
      return this;
    }

    @NonNull
    public Builder setType(@NonNull String type) {
      if (type == null) {
        throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("type", type);
      return this;
    }

    @NonNull
    public Builder setPharmaceuticalCompany(@NonNull String pharmaceuticalCompany) {
      if (pharmaceuticalCompany == null) {
        throw new IllegalArgumentException("Argument \"pharmaceuticalCompany\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("pharmaceuticalCompany", pharmaceuticalCompany);
      return this;
    }

    @NonNull
    public Builder setIdProduct(long idProduct) {
      // Setting 0 explicitly makes the key present, which equals treats differently from leaving
      // it unset.
      this.arguments.put("idProduct", idProduct);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getLeafletJSON() {
      return (String) arguments.get("leafletJSON");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public long getIdPharmaceuticalCompany() {
      // The builder getters read the builder's current map, so they reflect any setter calls made
      // so far.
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
  }
}
