/*
 * Holds one store record decoded with Gson from the web API, with each JSON key bound to a Kotlin
 * property through SerializedName. Properties typed nullable accept a JSON null for that key, and
 * the nested cms, soon and without_products objects map onto Cms and SpecialStore.
 */
package com.torleria.data.model.web

import com.google.gson.annotations.SerializedName

/**
 * The flags is_enabled, is_pool and is_urbantz are read as Int, while is_without_products is read
 * as Boolean, so each JSON value must match its declared type. As a data class, equality and
 * hashCode cover every constructor property, mutable var ones included.
 */
data class StoreAPIExt (
    @SerializedName("uid")
    var uid : Int,

    @SerializedName("address_id")
    var addressId : Int?,

    @SerializedName("delivery_zone_uid")
    var deliveryZoneUid : Int?,

    @SerializedName("store_group_id")
    var storeGroupId : Int?,

    @SerializedName("label")
    var label : String,

    @SerializedName("description")
    var description : String?,

    @SerializedName("is_enabled")
    var isEnabled : Int?,

    @SerializedName("opening_hours")
    var openingHours : String,

    @SerializedName("status")
    var status : String,

    @SerializedName("address")
    var address : String,

    @SerializedName("address_complement")
    var addressComplement : String?,

    @SerializedName("address_special_mention")
    var addressSpecialMention : String?,

    @SerializedName("zip_code")
    var zipCode : String,

    @SerializedName("city")
    var city : String,

    @SerializedName("latitude")
    var latitude : Double,

    @SerializedName("longitude")
    var longitude : Double,

    @SerializedName("phone_number")
    var phoneNumber : String?,

    @SerializedName("cms")
    var cms: Cms?,

    @SerializedName("soon")
    val openingSoon: SpecialStore?,

    @SerializedName("without_products")
    val materiautheque: SpecialStore?,

    @SerializedName("is_without_products")
    val isMtq: Boolean,

    @SerializedName("is_pool")
    val isPool: Int,

    @SerializedName("is_urbantz")
    val isUrbantz: Int
)
