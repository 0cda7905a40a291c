/*
 * Groups three optional parts of a Gson-parsed hours response: one custom service-hours object and
 * two lists, opening hours and available hours. A key missing from the JSON leaves its field null.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.data

import com.google.gson.annotations.SerializedName

data class ServiceHoursResult(
    @SerializedName("OrariServizioFarmPersonalizzati")
    val serviceHours: ServiceHours?,

    @SerializedName("OrariApertura")
    val workingHours: ArrayList<WorkingHours>?,

    @SerializedName("OrariDisponibili")
    val serviceHoursAvailable: ArrayList<ServiceHoursAvailable>?
)
