/*
 * Gson model of one product color, read from the snake_case keys given in its SerializedName
 * annotations.
 */
package com.torleria.data.model.web

import com.google.gson.annotations.SerializedName

/**
 * codeHexa holds the color as a string exactly as received, with no parsing here.
 */
data class ProductColorAPI(
    @SerializedName("code_color")
    val codeColor: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("code_hexa")
    val codeHexa: String,
    @SerializedName("base_uid")
    val baseUid: Long,
    @SerializedName("white_uid")
    val whiteUid: Long,
    @SerializedName("hue")
    val hue: Double,
    @SerializedName("stock")
    val stock: Int,
    @SerializedName("available_stock")
    val availableStock: Int
)
