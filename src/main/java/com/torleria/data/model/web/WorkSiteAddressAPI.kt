package com.torleria.data.model.web

import com.google.gson.annotations.SerializedName

/**
 * [WorkSiteAddressAPI] A data class representing the address of the worksite
 *
 * @property firstName String? The first name
 * @property lastName String? The last name
 * @property address String? The address of the worksite
 * @property addressComplement String? Any additional address information
 * @property city String? The city of the address
 * @property zipCode String? The zip code of the address
 * @property longitude Double? The longitude of the address
 * @property latitude Double? The latitude of the address
 */
data class WorkSiteAddressAPI(
    @SerializedName("firstname") val firstName: String?,
    @SerializedName("lastname") val lastName: String?,
    @SerializedName("address") val address: String?,
    @SerializedName("address_complement") val addressComplement: String?,
    @SerializedName("zip_code") val zipCode: String?,
    @SerializedName("city") val city: String?,
    @SerializedName("longitude") val longitude: Double?,
    @SerializedName("latitude") val latitude: Double?
) {

    /**
     * Same text as the generated data-class toString: fields in constructor order (zipCode before
     * city), with nulls printed as "null". A new property will not show up here unless it is added
     * by hand.
     */
    override fun toString(): String {
        return "WorkSiteAddressAPI(" +
                "firstName=$firstName, " +
                "lastName=$lastName, " +
                "address=$address, " +
                "addressComplement=$addressComplement, " +
                "zipCode=$zipCode, " +
                "city=$city, " +
                "longitude=$longitude, " +
                "latitude=$latitude" +
                ")"
    }

}
