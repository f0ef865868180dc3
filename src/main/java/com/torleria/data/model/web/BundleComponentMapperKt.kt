/*
 * Converts an API bundle component into the app model, choosing its quantity and image URL.
 */
package com.torleria.data.model.web

import app.model.BundleComponent
import app.model.ProductImage

/**
 * Returns an empty imageUrl when galleryImages is null or empty. Otherwise findImageUrl looks it
 * up by productId. A quantity of 0 falls back to bundleQuantity, so quantity 0 and bundleQuantity
 * 3 gives 3.
 */
fun toBundleComponent(bundleComponentAPI: com.torleria.data.model.web.BundleComponent, galleryImages: List<ProductImage>?): BundleComponent {
        return BundleComponent(
            productId = bundleComponentAPI.productId,
            label = bundleComponentAPI.label,
            quantity = if (bundleComponentAPI.quantity == 0) bundleComponentAPI.bundleQuantity else bundleComponentAPI.quantity,
            weight = bundleComponentAPI.weight,
            imageUrl = if (galleryImages.isNullOrEmpty()) ""
            else findImageUrl(bundleComponentAPI.productId, galleryImages)
        )
}
