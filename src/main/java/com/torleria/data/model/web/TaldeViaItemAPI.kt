/*
 * Gson maps one item record from JSON into a flat set of fields: identifiers, card and payment
 * details, delivery mode, date and range, prices with and without VAT, customer and store names,
 * and a nested StatusPreviewAPI.
 */
package com.torleria.data.model.web

import com.google.gson.annotations.SerializedName

/**
 * Every field except createdAt is nullable, so absent keys read as null; isOrder comes as an Int
 * flag rather than a Boolean, and the creation time arrives both as the raw Long createdAt and as
 * ready-made text in createdAtFormatted.
 */
data class TaldeViaItemAPI(
    // Identifiants principaux
    @SerializedName("uid") val id: String?,
    @SerializedName("genesix_uid") val genesixId: String?,
    @SerializedName("customer_uid") val customerId: String?,

    @SerializedName("elements") val elements: Int?,

    // Informations de paiement
    @SerializedName("card_number") val cardNumber: String?,
    @SerializedName("store_uid") val storeId: Int?,
    @SerializedName("status_code") val statusCode: Int?,
    @SerializedName("payment_method") val paymentMethod: String?,

    // Informations de livraison
    @SerializedName("deliveryMode") val deliveryMode: Int?,
    @SerializedName("delivery_date") val deliveryDate: String?,
    @SerializedName("delivery_range") val deliveryRange: String?,

    // Prix
    @SerializedName("total_price_excluding_vat") val totalPriceExcludingVat: Double?,
    @SerializedName("total_price_including_vat") val totalPriceIncludingVat: Double?,

    // Informations client
    @SerializedName("first_name") val firstName: String?,
    @SerializedName("last_name") val lastName: String?,

    // Informations magasin
    @SerializedName("store_label") val storeLabel: String?,
    @SerializedName("company_name") val companyName: String?,

    // Informations complémentaires
    @SerializedName("is_order") val isOrder: Int?,
    @SerializedName("created_at_formatted") val createdAtFormatted: String?,
    @SerializedName("created_at") val createdAt: Long,
    @SerializedName("status_preview") val statusPreview: StatusPreviewAPI?
)
