/*
 * Holds a user's profile as read by Gson from JSON, covering store, company, address, contact and
 * card fields. Several fields are var and can be reassigned after parsing. Nullable types mark the
 * fields that may hold null. isGerant derives a role check from position, and toString lists every
 * field.
 */
package com.torleria.data.model.web

import com.google.gson.annotations.SerializedName

data class UserInformationApi(
    @SerializedName("uid") var uid: Int,
    @SerializedName("store_uid") val storeUid: Int,
    @SerializedName("cart_id") var cartId: Int?,
    @SerializedName("company_uid") val companyUid: Int,
    @SerializedName("company_name") var companyName: String,
    @SerializedName("address") var address: String,
    @SerializedName("address_complement") val addressComplement: String?,
    @SerializedName("zip_code") var zipCode: String,
    @SerializedName("city") var city: String,
    @SerializedName("country") var country: String?,
    @SerializedName("first_name") val firstName: String?,
    @SerializedName("last_name") val lastName: String?,
    @SerializedName("card_number") var cardNumber: String?,
    @SerializedName("position") var position: String?,
    @SerializedName("email_address") var emailAddress: String?,
    @SerializedName("is_pd_b_employee") var isPdBEmployee: Boolean?,
    @SerializedName("cell_phone") var cellPhone: String?,
    @SerializedName("phone") var phone: String?
) {

    /**
     * Compares position with GERANT exactly and case-sensitively, so a null position or a
     * differently cased one such as gerant returns false.
     */
    fun isGerant(): Boolean = position == "GERANT"

    /**
     * Lists all eighteen properties in declaration order, including the contact details and the
     * card number.
     */
    override fun toString(): String =
        "UserInformationAPI(" +
                "uid=$uid, " +
                "storeUid=$storeUid, " +
                "cartId=$cartId, " +
                "companyUid=$companyUid, " +
                "companyName=$companyName, " +
                "address=$address, " +
                "addressComplement=$addressComplement, " +
                "zipCode=$zipCode, " +
                "city=$city, " +
                "country=$country, " +
                "firstName=$firstName, " +
                "lastName=$lastName, " +
                "cardNumber=$cardNumber, " +
                "position=$position, " +
                "emailAddress=$emailAddress, " +
                "isPdBEmployee=$isPdBEmployee, " +
                "cellPhone=$cellPhone, " +
                "phone=$phone" +
                ")"
}
