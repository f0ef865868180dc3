package com.torleria.data.model.web

import com.google.gson.annotations.SerializedName

/**
 * Representation of a product's attribute
 */
data class ProductAttributeAPI(
    /** Attribute's label */
    @SerializedName("label")
    var label: String,

    /** Attribute's value */
    @SerializedName("value")
    var value: String,

    /** Optional link of the attribute */
    @SerializedName("link")
    var endUrl: String?,

    @SerializedName("visible")
    var visible: Boolean = false
)
