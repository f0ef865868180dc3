/*
 * Gson body pairing a card number with a push token.
 */
package com.torleria.data.source.push

import com.google.gson.annotations.SerializedName

data class PushBody(
  @SerializedName("card_number")
  val cardNumber: String,

  @SerializedName("token")
  val token: String
)
