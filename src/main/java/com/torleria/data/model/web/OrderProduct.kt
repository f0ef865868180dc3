/*
 * Carries one product line of an order from the web API. Gson fills each property from the
 * snake_case JSON key named in its @SerializedName, so a Kotlin property can be renamed freely,
 * but the annotation strings must match the server's keys.
 */
package com.torleria.data.model.web

import com.google.gson.annotations.SerializedName

/**
 * As a data class, equality, hashCode and copy cover all nineteen constructor properties,
 * including the nullable label and colour fields.
 */
data class OrderProduct(
    @SerializedName("id")
    val id: Int,
    @SerializedName("product_uid")
    val productId: Int,
    @SerializedName("link_product_uid")
    val linkProductId: String?,
    @SerializedName("unit_price")
    val unitPrice: Double,
    @SerializedName("total_v_a_t")
    val totalVat: Double,
    @SerializedName("type")
    val type: Int,
    @SerializedName("label")
    val label: String,
    @SerializedName("long_label")
    val labelLong: String?,
    @SerializedName("short_label")
    val labelShort: String?,
    @SerializedName("description")
    val description: String,
    @SerializedName("unit")
    val unitLabel: String,
    @SerializedName("weight")
    val weight: Double,
    @SerializedName("v_a_t_code")
    val vatCode: Int,
    @SerializedName("ref_tax")
    val refTax: String?,
    @SerializedName("out_offer")
    val outOfOffer: Boolean,
    @SerializedName("quantity")
    val quantity: Int,
    @SerializedName("code_color")
    val codeColor: String?,
    @SerializedName("color_name")
    val colorName: String?,
    @SerializedName("code_hexa")
    val codeHexa : String?
) {
    /**
     * Prints under the prefix OrderProductAPI rather than the class name and lists every property
     * in declaration order; nullable values that are absent appear as null.
     */
    override fun toString(): String {
        return "OrderProductAPI(id=$id, productId=$productId, linkProductId=$linkProductId, unitPrice=$unitPrice, totalVat=$totalVat, type=$type, label=$label, labelLong=$labelLong, labelShort=$labelShort, description=$description, unitLabel=$unitLabel, weight=$weight, vatCode=$vatCode, refTax=$refTax, outOfOffer=$outOfOffer, quantity=$quantity, codeColor=$codeColor, colorName=$colorName, codeHexa=$codeHexa)"
    }
}
