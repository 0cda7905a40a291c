/*
 * Wraps the single boolean read from or written to the JSON key FlagCashback.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.data

import com.google.gson.annotations.SerializedName

data class FlagCashback(
    @SerializedName("FlagCashback")
    val flagCashback: Boolean
)
