package com.torleria.data.model.web

import com.google.gson.annotations.SerializedName

/** An invoice of a work site, as the work site list sends it. */
data class WorkSiteInvoiceAPI(
    @SerializedName("bill_id") val billIdValue: Int,
    @SerializedName("doc_id") val docIdValue: Int
)

/** An estimate of a work site, as the work site list sends it. */
data class WorkSiteEstimateAPI(
    @SerializedName("id") val idValue: Int,
    @SerializedName("num_quotation") val numQuotationValue: Int
)

/** One invoice to link to or unlink from a work site. */
data class WorkSiteInvoiceLink(
    @SerializedName("chantier_id") val workSiteId: Int,
    @SerializedName("doc_id") val documentNumber: Int,
    @SerializedName("bill_id") val invoiceNumber: Int
)

/** One estimate to link to or unlink from a work site. */
data class WorkSiteQuotation(
    @SerializedName("chantier_id") val workSiteId: Int,
    @SerializedName("id") val estimateId: Int
)

/** One order to link to or unlink from a work site. */
data class WorkSiteLinkOrder(
    @SerializedName("chantier_id") val workSiteId: Int,
    @SerializedName("uid") val orderId: String
)

/** One list to link to or unlink from a work site. */
data class WorkSiteListLink(
    @SerializedName("chantier_id") val workSiteId: Int,
    @SerializedName("id") val listId: Int
)
