/*
 * Offers two navigation actions from the therapy detail screen, one to adding a medicine and one
 * to scheduling, each without arguments.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.ui.fragments.medicine;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.lanvinex.gravity.lanvinex_fullscreen.R;

public class TherapyDetailFragmentDirections {
  private TherapyDetailFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionTherapyDetailFragmentToAddMedicineToTherapyFragment() {
    // Only the action id is passed, so no therapy data reaches the target through this action.
    return new ActionOnlyNavDirections(R.id.action_therapyDetailFragment_to_addMedicineToTherapyFragment);
  }

  @NonNull
  public static NavDirections actionTherapyDetailFragmentToScheduleTherapyFragment() {
    // Returns a new ActionOnlyNavDirections whose argument Bundle is empty.
    return new ActionOnlyNavDirections(R.id.action_therapyDetailFragment_to_scheduleTherapyFragment);
  }
}
