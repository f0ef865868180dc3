/*
 * Gson reads a card link from JSON: a required type and contentId, plus a nullable categoryId,
 * slugIdentifier (key id_to_card) and deepLinkValue (key value).
 */
package com.torleria.data.model.web

import com.google.gson.annotations.SerializedName

data class StoreInsertCardLinkAPI(
    // Type de redirection
    @SerializedName("type") val type: String,
    @SerializedName("content_id") val contentId: Int,
    @SerializedName("category_id") val categoryId: Int?,
    @SerializedName("id_to_card") val slugIdentifier: String?,
    @SerializedName("value") val deepLinkValue: String?
)
