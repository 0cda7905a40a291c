/*
 * Maps a therapy group reply holding a Result flag and the group id, both non-nullable.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.data

import com.google.gson.annotations.SerializedName

data class TherapyGroupResult(
    @SerializedName("Result") val result: Boolean,
    @SerializedName("idTerapiaGruppo") val idTherapyGroup: Long,
)
