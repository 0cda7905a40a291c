/*
 * Gson model of an error body, mapping its description and code keys.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.data

import com.google.gson.annotations.SerializedName

data class APIError(
  @SerializedName("Descrizione")
  val message: String,
  @SerializedName("Codice")
  val code: Int
)
