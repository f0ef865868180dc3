/*
 * Holds one customer list read by Gson, with its products when the JSON sends them.
 */
package com.torleria.data.model.web

import com.google.gson.annotations.SerializedName

/**
 * itemCount comes from product_count, not from productList, which may be null; both dates arrive
 * as Long numbers.
 */
data class CustomerListAPI(
        @SerializedName("id")           val id: Int,
        @SerializedName("label")        val label: String,
        @SerializedName("product_count") val itemCount: Int,
        @SerializedName("type")         val type: Int,
        @SerializedName("updated_at")   val updatedAt: Long,
        @SerializedName("created_at")   val createdAt: Long,
        @SerializedName("list_products") val productList: List<CustomerListProductAPI>?
) {
        /**
         * Prints every field, each product of productList through its own toString.
         */
        override fun toString(): String {
                return "CustomerListAPI(id=$id, label=$label, itemCount=$itemCount, type=$type, updateAt=$updatedAt, createdAt=$createdAt, productList=$productList)"
        }
}
