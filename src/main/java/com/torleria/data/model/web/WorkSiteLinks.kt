/*
 * Gson bodies for a work site's links. The first two classes read the linked invoices and
 * estimates from the work site answer. The last four are sent in link and unlink requests, each
 * naming the work site by its id and the document by its own key.
 */
package com.torleria.data.model.web

import com.google.gson.annotations.SerializedName

// The documents linked to a work site, as the work site answer lists them.

data class WorkSiteInvoiceAPI(
    @SerializedName("bill_id") val billIdValue: Int,
    @SerializedName("doc_id") val docIdValue: Int
)

data class WorkSiteEstimateAPI(
    @SerializedName("id") val idValue: Int,
    @SerializedName("num_quotation") val numQuotationValue: String
)

// The elements of the link and unlink requests (WorkSiteLinkModel).

data class WorkSiteInvoiceLink(
    @SerializedName("work_site_id") val workSiteId: Int,
    @SerializedName("document_number") val documentNumber: Int,
    @SerializedName("invoice_number") val invoiceNumber: Int
)

data class WorkSiteQuotation(
    @SerializedName("work_site_id") val workSiteId: Int,
    @SerializedName("id") val id: Int
)

/**
 * Unlike its siblings, this element's id is a string in the JSON.
 */
data class WorkSiteLinkOrder(
    @SerializedName("work_site_id") val workSiteId: Int,
    @SerializedName("id") val id: String
)

data class WorkSiteListLink(
    @SerializedName("work_site_id") val workSiteId: Int,
    @SerializedName("id") val id: Int
)
