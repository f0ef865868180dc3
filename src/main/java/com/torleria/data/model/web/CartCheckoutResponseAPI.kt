/*
 * Gson-mapped holder of a single url string, printed by its own toString.
 */
package com.torleria.data.model.web

import com.google.gson.annotations.SerializedName

data class CartCheckoutResponseAPI(@SerializedName("url") val url: String) {
    override fun toString(): String {
        return "CartCheckoutResponseAPI(url=$url)"
    }
}
