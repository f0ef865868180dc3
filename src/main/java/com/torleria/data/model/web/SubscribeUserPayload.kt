package com.torleria.data.model.web

import com.google.gson.annotations.SerializedName

/** The new-card request body, filled from a SubscribeUser. */
data class SubscribeUserPayload(
    @SerializedName("siret") val siret: String?,
    @SerializedName("owner") val owner: String?,
    @SerializedName("civility") val civility: String?,
    @SerializedName("company") val company: String?,
    @SerializedName("country") val country: String?,
    @SerializedName("address") val address: String?,
    @SerializedName("postal_code") val postalCode: String?,
    @SerializedName("city") val city: String?,
    @SerializedName("cellphone") val cellphone: String?,
    @SerializedName("phone") val phone: String?,
    @SerializedName("email") val email: String?,
    @SerializedName("mail_2") val mail2: String?,
    @SerializedName("how") val how: String?,
    @SerializedName("store") val store: String?,
    @SerializedName("more_info") val moreInfo: String?,
    @SerializedName("contact_1_first_name") val contact1FirstName: String?,
    @SerializedName("contact_1_last_name") val contact1LastName: String?,
    @SerializedName("contact_1_function") val contact1Function: String?,
    @SerializedName("contact_1_mobile") val contact1Mobile: String?,
    @SerializedName("contact_1_email") val contact1Email: String?,
    @SerializedName("contact_2_first_name") val contact2FirstName: String?,
    @SerializedName("contact_2_last_name") val contact2LastName: String?,
    @SerializedName("contact_2_function") val contact2Function: String?,
    @SerializedName("contact_2_mobile") val contact2Mobile: String?,
    @SerializedName("contact_2_email") val contact2Email: String?,
    @SerializedName("contact_3_first_name") val contact3FirstName: String?,
    @SerializedName("contact_3_last_name") val contact3LastName: String?,
    @SerializedName("contact_3_function") val contact3Function: String?,
    @SerializedName("contact_3_mobile") val contact3Mobile: String?,
    @SerializedName("contact_3_email") val contact3Email: String?
)
