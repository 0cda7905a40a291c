/*
 * Offers four argument-free navigation actions from the medicine screen: to a cabinet product
 * detail, to adding a medicine to the cabinet, to the home screen and to the main screen.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.ui.fragments.medicine;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.lanvinex.gravity.lanvinex_fullscreen.R;

public class MedicineFragmentDirections {
  private MedicineFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionMedicineFragmentToProductCabinetDetailFragment() {
    // Passes no product data, so the detail screen receives an empty argument Bundle.
    return new ActionOnlyNavDirections(R.id.action_medicineFragment_to_productCabinetDetailFragment);
  }

  @NonNull
  public static NavDirections actionMedicineFragmentToAddMedicineToCabinetFragment() {
    // Wraps just the action id. Each call returns a new instance.
    return new ActionOnlyNavDirections(R.id.action_medicineFragment_to_addMedicineToCabinetFragment);
  }

  @NonNull
  public static NavDirections actionMedicineFragmentToHomeFragment() {
    // One of two exits from this screen to a top-level destination, the other being the main
    // screen below.
    return new ActionOnlyNavDirections(R.id.action_medicineFragment_to_homeFragment);
  }

  @NonNull
  public static NavDirections actionMedicineFragmentToMainFragment() {
    // Uses its own action id, distinct from the home action, though neither carries arguments.
    return new ActionOnlyNavDirections(R.id.action_medicineFragment_to_mainFragment);
  }
}
