/*
 * Holds one product line of a customer list as Gson reads it from JSON.
 */
package com.torleria.data.model.web

import com.google.gson.annotations.SerializedName

/**
 * The colour code and name may be null, but the hex code may not; the JSON key color_name fills
 * codeName.
 */
data class CustomerListProductAPI(
    @SerializedName("product_uid")
    val id: Int,
    @SerializedName("type")
    val type: Int,
    @SerializedName("quantity")
    val quantity: Int,
    @SerializedName("code_color")
    val codeColor: String?,
    @SerializedName("color_name")
    val codeName: String?,
    @SerializedName("code_hexa")
    val codeHexa: String,
    @SerializedName("white_uid")
    val whiteUID: Long?
)
