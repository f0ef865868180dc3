/*
 * Gson model of one TaldeVia details record, with header fields, totals, status and a nested
 * product list read from a single JSON object. Every property is nullable, so any key missing from
 * the response comes through as null.
 */
package com.torleria.data.model.web

import com.google.gson.annotations.SerializedName

/**
 * Prices and totals are Doubles while totalWeight stays a String, and date is a Long. listProducts
 * is filled with TaldeViaDetailsProductAPI entries in the same Gson pass, and id is a String
 * though invoiceID is an Int.
 */
data class TaldeViaDetailsAPI(
    @SerializedName("uid")
    val id: String?,

    @SerializedName("customer")
    val customer: String?,

    @SerializedName("store")
    val storeName: String?,

    @SerializedName("total_price_including_v_a_t")
    val totalPriceIncludingVAT: Double?,

    @SerializedName("total_price_excluding_v_a_t")
    val totalPriceExcludingVAT: Double?,

    @SerializedName("total_avoir")
    val totalAvoir: Double?,

    @SerializedName("total_regle")
    val totalRegle: Double?,

    @SerializedName("status_code")
    val statusCode: Int?,

    @SerializedName("payment_method")
    val paymentMethod: String?,

    @SerializedName("sub_total_price_excluding_v_a_t")
    val subTotalPriceExcludingVAT: Double?,

    @SerializedName("total_weight")
    val totalWeight: String?,

    @SerializedName("product_count")
    val productCount: Int?,

    @SerializedName("invoice_address")
    val invoiceAddress: String?,

    @SerializedName("date")
    val date: Long?,

    @SerializedName("comment")
    val comment: String?,

    @SerializedName("status_label")
    val statusLabel: String?,

    @SerializedName("status_raw_label")
    val statusRawLabel: String?,

    @SerializedName("store_id")
    val storeId: Int?,

    @SerializedName("currency_code")
    val currencyCode: String?,

    @SerializedName("list_products")
    val listProducts: List<TaldeViaDetailsProductAPI>?,

    @SerializedName("invoice_uid")
    val invoiceID: Int?
)
