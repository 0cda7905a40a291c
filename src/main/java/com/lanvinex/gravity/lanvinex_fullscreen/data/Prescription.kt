/*
 * The in-pharmacy flag is required; both pickup flags default to false.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.data

data class Prescription(
    val IsPickupFromDoctorAvailable: Boolean = false,
    val IsPickupFromClientAvailable: Boolean = false,
    val IsPrescriptionInPharmacyAvailable: Boolean
)
