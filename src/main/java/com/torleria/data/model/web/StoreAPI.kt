/*
 * Gson model of a store read from the web API, with each snake_case JSON key bound to a Kotlin
 * property. Nullable types mark values the payload may leave out.
 */
package com.torleria.data.model.web

import com.google.gson.annotations.SerializedName

/**
 * isEnabled, isPool and isUrbantz are Int, not Boolean. openingSoon reads the "soon" key and
 * materiautheque reads the "without_products" key, both as SpecialStore.
 */
data class StoreAPI(
    @SerializedName("uid") var uid: Int,
    @SerializedName("address_id") var addressId: Int?,
    @SerializedName("delivery_zone_uid") var deliveryZoneUid: Int?,
    @SerializedName("store_group_id") var storeGroupId: Int?,
    @SerializedName("label") var label: String,
    @SerializedName("description") var description: String?,
    @SerializedName("is_enabled") var isEnabled: Int?,
    @SerializedName("opening_hours") var openingHours: String,
    @SerializedName("status") var status: String,
    @SerializedName("address") var address: String,
    @SerializedName("address_complement") var addressComplement: String?,
    @SerializedName("address_special_mention") var addressSpecialMention: String?,
    @SerializedName("zip_code") var zipCode: String,
    @SerializedName("city") var city: String,
    @SerializedName("latitude") var latitude: Double,
    @SerializedName("longitude") var longitude: Double,
    @SerializedName("phone_number") var phoneNumber: String?,
    @SerializedName("cms") var cms: Cms?,
    @SerializedName("soon") val openingSoon: SpecialStore?,
    @SerializedName("without_products") val materiautheque: SpecialStore?,
    @SerializedName("is_pool") val isPool: Int,
    @SerializedName("is_urbantz") val isUrbantz: Int,
)
