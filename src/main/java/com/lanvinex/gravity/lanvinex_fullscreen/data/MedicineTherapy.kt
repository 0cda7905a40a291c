/*
 * Describes one medicine therapy as a Gson-mapped record. Each @SerializedName gives the JSON key
 * the property is read from and written to, so a Kotlin property can be renamed without changing
 * the wire format.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.data

import com.google.gson.annotations.SerializedName

/**
 * endDate and the two alarm-day fields are nullable but must still be passed. The ids, the
 * concluded flag, the product details and the next notification default to null when the class is
 * built in Kotlin.
 */
data class MedicineTherapy (

    @SerializedName("idTerapiaGruppo")
    val idTherapyGroup: Long? = null,

    @SerializedName("idProdotto")
    val idProduct: Long,

    @SerializedName("Dose")
    val dose: Double,

    @SerializedName("DataInizio")
    val startDate: String,

    @SerializedName("OrariTerapia")
    val therapyHours: List<String>,

    @SerializedName("DataFine")
    val endDate: String?,

    @SerializedName("AlarmType")
    val alarmType: Short,

    @SerializedName("AlarmDaysOfWeek")
    val alarmDaysOfWeek: ArrayList<Short>?,

    @SerializedName("AlarmDayOfMonth")
    val alarmDayOfMonth: Short?,

    @SerializedName("Pasti")
    val meals: Short,

    @SerializedName("idTerapia")
    val idTherapy: Long? = null,

    @SerializedName("isConclusa")
    val isOver: Boolean? = null,

    @SerializedName("FormaFarmaco")
    val pharmaceuticalForm: String? = null,

    @SerializedName("Tipologia")
    val typology: String? = null,

    @SerializedName("Brand")
    val brand: String? = null,

    @SerializedName("NomeCompleto")
    val productName: String? = null,

    @SerializedName("URImg")
    val urlImg: String? = null,

    @SerializedName("CasaFarmaceutica")
    val pharmaceuticalCompany: String? = null,

    @SerializedName("ProssimaNotifica")
    val nextNotification: String? = null
)
