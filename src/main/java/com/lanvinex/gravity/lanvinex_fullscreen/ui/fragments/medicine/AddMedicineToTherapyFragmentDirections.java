/*
 * Offers two navigation actions away from the add-medicine-to-therapy screen: one to therapy
 * scheduling and one to adding a medicine to the cabinet.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.ui.fragments.medicine;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.lanvinex.gravity.lanvinex_fullscreen.R;

public class AddMedicineToTherapyFragmentDirections {
  private AddMedicineToTherapyFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionAddMedicineToTherapyFragmentToScheduleTherapyFragment() {
    // No arguments travel with this action; only the action id is handed to the navigator.
    return new ActionOnlyNavDirections(R.id.action_addMedicineToTherapyFragment_to_scheduleTherapyFragment);
  }

  @NonNull
  public static NavDirections actionAddMedicineToTherapyFragmentToAddMedicineToCabinetFragment() {
    // Like the scheduling action, this creates a new object on every call and carries an empty
    // argument Bundle.
    return new ActionOnlyNavDirections(R.id.action_addMedicineToTherapyFragment_to_addMedicineToCabinetFragment);
  }
}
