package com.torleria.data.model.web

import com.google.gson.annotations.SerializedName

/**
 * GSON Pojo representation of address's status for delivery
 */
data class AddressAvailableForDeliveryAPI(
    @SerializedName("status")
    var status: String?
)
