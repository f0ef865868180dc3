/*
 * Immutable offer record holding slice count and amount, eligible payment methods, totals,
 * discount and message strings.
 */
package app.model

/**
 * Only labelCartReview and labelOrderReview may be null; every other field is required.
 */
data class SpecialOffer(val title: String, val slice: Int, val amountSlice: Float,val eligiblePayMode: List<CartPaymentMethodEnum>,val totalAmountExcludeProduct: Float,val totalAmountIncludeProduct : Float,val discountAmount : Float,val labelPAD : String,val labelCartReview : String?,val labelOrderReview : String?,val paymentUnavailableSelectedMessage : String,val excludedProductMessage : String )
