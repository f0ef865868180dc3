/*
 * Holds one address as Gson reads it from JSON, each field bound to its key by SerializedName;
 * toAddressEntity then turns it into an Address, replacing null texts with empty strings.
 */
package com.torleria.data.model.web

import com.google.gson.annotations.SerializedName

/**
 * The JSON key "title" feeds civility as an Int. Dates stay strings here; toAddressEntity parses
 * them with the pattern yyyy-MM-dd HH:mm:ss into seconds since the epoch and keeps null dates
 * null.
 */
data class AddressAPI(
    @SerializedName("id")               val id: Int,
    @SerializedName("label")            val label: String,
    @SerializedName("title")            val civility: Int,
    @SerializedName("firstname")        val firstName: String,
    @SerializedName("lastname")         val lastName: String,
    @SerializedName("address")          val address: String,
    @SerializedName("city")             val city: String,
    @SerializedName("zip_code")         var zipCode: String,
    @SerializedName("country")          val country: String,
    @SerializedName("comment")          val comment: String?,
    @SerializedName("latitude")         var latitude: Double,
    @SerializedName("longitude")        var longitude: Double,
    @SerializedName("is_default")       var isDefault: Boolean,
    @SerializedName("address_complement")        var addressComplement: String?,
    @SerializedName("address_special_mention")   var addressSpecialMention: String?,
    @SerializedName("created_at")         var createdAt: String?,
    @SerializedName("updated_at")         var updatedAt: String?
)
