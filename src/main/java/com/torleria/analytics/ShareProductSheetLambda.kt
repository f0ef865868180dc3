/*
 * Logs a Firebase share event for a product search response. It builds analytics products the same
 * way as ProductPaymentLambda and adds currency, a zero discount and the optional type and
 * location. Products are named in one content_name parameter rather than in an item list.
 */
package com.torleria.analytics

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.torleria.data.model.web.ApiResponse
import com.torleria.data.model.web.SearchProductAPI
import com.torleria.view.utils.buildProductKey

class ShareProductSheetLambda(
    private val type: String?,
    private val location: String?,
    private val firebaseAnalytics: FirebaseAnalytics,
    private val eventName: String,
    private val product: Map<String, Int>
) : (ApiResponse<SearchProductAPI>) -> Unit {

    override fun invoke(response: ApiResponse<SearchProductAPI>) = trackShareProductSheet(response)

    fun trackShareProductSheet(response: ApiResponse<SearchProductAPI>) {
        // Each hit needs a source, a first category id and an entry in product, or this throws.
        val products = response.data.hitsData.productAPIList.map { productApi ->
            val productData = productApi.source!!
            val categoryTree = CategoryHelper.findCategoryTree(productData.categoryId[0])
            buildProduct(productApi, categoryTree, product[productData.productUid]!!)
        }
        val bundle = Bundle().apply {
            putString(FirebaseAnalytics.Param.CURRENCY, "EUR")
            putDouble(FirebaseAnalytics.Param.DISCOUNT, 0.0)
            if (!type.isNullOrEmpty()) {
                putString("type", type)
            }
            if (!location.isNullOrEmpty()) {
                putString("location", location)
            }
            // Every product writes the same content_name key, so the bundle keeps only the last
            // product's name. Without a variant, the name is the id and the name joined by " | ",
            // so id "A1" and name "Vis" give "A1 | Vis".
            products.map { analyticsProduct ->
                if (analyticsProduct.variantName != null) {
                    putString(
                        "content_name",
                        buildProductKey(
                            analyticsProduct.productIdentifier,
                            analyticsProduct.productNameText,
                            analyticsProduct.variantName
                        )
                    )
                } else {
                    putString(
                        "content_name",
                        analyticsProduct.productIdentifier + " | " + analyticsProduct.productNameText
                    )
                }
            }
        }
        firebaseAnalytics.logEvent(eventName, bundle)
    }
}
