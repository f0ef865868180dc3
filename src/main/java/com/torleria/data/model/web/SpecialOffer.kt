/*
 * Describes a special offer from the web API, decoded by Gson through the JSON keys given in
 * @SerializedName. Several properties, such as the popin and exception texts, are named
 * differently from their keys, so search by key when tracing a server field.
 */
package com.torleria.data.model.web

import com.google.gson.annotations.SerializedName

/**
 * Properties are var, so reassigning one after the object is stored in a hash-based collection
 * changes its hashCode and breaks lookups there.
 */
data class SpecialOffer(
    @SerializedName("id")
    var id: Int,
    @SerializedName("title")
    var title: String,
    @SerializedName("slice")
    var slice: Int,
    @SerializedName("amount_slice")
    var amountSlice: Float,
    @SerializedName("eligible_paymodes")
    var eligiblePaymode: List<PayModeAPI>,
    @SerializedName("total_amount_spof_excludes_products_excluding_vat")
    var totalAmountExcludeProduct: Float,
    @SerializedName("total_amount_spof_includes_products_excluding_vat")
    var totalAmountIncludeProduct: Float,
    @SerializedName("spof_amount")
    var discountAmount: Float,
    @SerializedName("label_mob_cart")
    var labelMobCart: String,
    @SerializedName("label_pad")
    var labelPAD: String,
    @SerializedName("label_cart_review")
    var labelCartReview: String?,
    @SerializedName("label_order_review")
    var labelOrderReview: String?,
    @SerializedName("popin_payment_text")
    var paymentUnavailableSelectedMessage: String,
    @SerializedName("exception_popin")
    var excludedProductMessage: String
) {
    override fun toString(): String {
        // Uses the prefix SpecialOfferAPI; eligiblePaymode is rendered by List.toString, which
        // calls each element's own toString.
        return "SpecialOfferAPI(id=$id, title=$title, slice=$slice, amountSlice=$amountSlice, eligiblePaymode=$eligiblePaymode, totalAmountExcludeProduct=$totalAmountExcludeProduct, totalAmountIncludeProduct=$totalAmountIncludeProduct, discountAmount=$discountAmount, labelMobCart=$labelMobCart, labelPAD=$labelPAD, labelCartReview=$labelCartReview, labelOrderReview=$labelOrderReview, paymentUnavailableSelectedMessage=$paymentUnavailableSelectedMessage, excludedProductMessage=$excludedProductMessage)"
    }
}
