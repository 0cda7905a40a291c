/*
 * Holds two Double prices for picking up a prescription, one per source.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.data

data class PrescriptionPickupPrice (
    val PrescriptionFromCustomerPrice: Double,
    val PrescriptionFromDoctorPrice: Double
)
