/*
 * Models an address exchanged as JSON through Gson. Each @SerializedName ties a property to its
 * wire key, so renaming a Kotlin property leaves the JSON unchanged; for example, zipCode still
 * reads "zip_code".
 */
package com.torleria.data.model.web

import com.google.gson.annotations.SerializedName

/**
 * The class is open, so subtypes can extend it; only id and comment are declared nullable.
 */
open class Address (
    @SerializedName("id")
    val id: Int?,
    @SerializedName("label")
    val label: String,
    @SerializedName("title")
    val title: Int,
    @SerializedName("firstname")
    val firstName: String,
    @SerializedName("lastname")
    val lastName: String,
    @SerializedName("address")
    val address: String,
    @SerializedName("city")
    val city: String,
    @SerializedName("zip_code")
    val zipCode: String,
    @SerializedName("country")
    val country: String,
    @SerializedName("comment")
    val comment: String?,
    @SerializedName("is_default")
    val isDefault: Boolean,
    @SerializedName("address_complement")
    val addressComplement: String,
    @SerializedName("address_special_mention")
    val addressSpecialMention: String,

)
