/*
 * Holds the JSON "address_id" as a nullable id, null when absent.
 */
package com.torleria.data.model.web

import com.google.gson.annotations.SerializedName

data class AddressUpdateResponseAPI(
    @SerializedName("address_id") val id: Int?
)
