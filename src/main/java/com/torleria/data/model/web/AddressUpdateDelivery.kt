/*
 * Holds a delivery address that Gson maps to and from JSON, with each property bound to the key in
 * its @SerializedName annotation rather than to its Kotlin name, so civility travels as title. As
 * a data class it gets equals, hashCode and copy from its constructor properties, while toString
 * is written by hand.
 */
package com.torleria.data.model.web

import com.google.gson.annotations.SerializedName

data class AddressUpdateDelivery(
    @SerializedName("id")
    val addressId: Int?,
    @SerializedName("label")
    val label:String,
    @SerializedName("title")
    val civility: Int,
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
    @SerializedName("building_site_contact")
    val buildingSiteContact: String,
    @SerializedName("building_site_phone_number")
    val buildingSiteContactPhoneNumber: String
){
    /**
     * Prints every property under its Kotlin name except addressId, which appears as id, inside a
     * label that ends in API rather than the class name.
     */
    override fun toString(): String {
        return "AddressUpdateDeliveryAPI(id=$addressId, label=$label, civility=$civility, firstName=$firstName, lastName=$lastName, address=$address, city=$city, zipCode=$zipCode, country=$country, comment=$comment, isDefault=$isDefault, addressComplement=$addressComplement, addressSpecialMention=$addressSpecialMention, buildingSiteContact=$buildingSiteContact, buildingSiteContactPhoneNumber=$buildingSiteContactPhoneNumber)"
    }
}
