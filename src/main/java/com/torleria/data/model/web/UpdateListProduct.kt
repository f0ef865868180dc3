/*
 * Gson model carrying an optional color code for a list product.
 */
package com.torleria.data.model.web

import com.google.gson.annotations.SerializedName

data class UpdateListProduct(
    @SerializedName("code_color") val codeColor: String?
)
