/*
 * Carries the fields sent for a first login, each under the JSON key named in its SerializedName.
 */
package com.torleria.data.model.web

import com.google.gson.annotations.SerializedName

/**
 * The store is held as a String, and each confirmation field is kept separately, exactly as given.
 */
data class FirstLoginRequest(
    @SerializedName("cardNumber")
    val cardNumber: String,
    @SerializedName("cellphone")
    val cellPhoneNumber: String,
    @SerializedName("emailAddress")
    val mailAddress: String,
    @SerializedName("emailAddressAgain")
    val mailAddressConfirm: String,
    @SerializedName("password")
    val password: String,
    @SerializedName("passwordAgain")
    val passwordConfirm: String,
    @SerializedName("store")
    val storeId: String,
) {

    /**
     * Card number, phone and both passwords print as ***, while both email addresses and the store
     * id print in full.
     */
    override fun toString(): String =
        "SendFirstLoginAPI(cardNumber=***, cellPhoneNumber=***, mailAddress=$mailAddress" +
            ", mailAddressConfirm=$mailAddressConfirm, password=***, passwordConfirm=***" +
            ", storeId=$storeId)"
}
