/*
 * Wraps the cart product update items read from or written to the JSON key "updates".
 */
package com.torleria.data.model.web

import com.google.gson.annotations.SerializedName

data class CartProductUpdateAPI(
    @SerializedName("updates")
    val cartProductUpdateList: List<CartProductUpdateItemAPI>,
)
