package com.torleria.data.model.web

import app.model.BundleComponent
import app.model.ProductImage

/**
 * A quantity of 0 falls back to the bundle quantity. With no gallery images the thumbnail is empty
 * and no lookup runs.
 */
fun toBundleComponent(bundleComponentAPI: BundleComponentAPI, galleryImages: List<ProductImage>?): BundleComponent {
        return BundleComponent(
            productId = bundleComponentAPI.productIdValue,
            label = bundleComponentAPI.labelValue,
            quantity = if (bundleComponentAPI.quantityValue == 0) bundleComponentAPI.bundleQuantityValue else bundleComponentAPI.quantityValue,
            weight = bundleComponentAPI.weightValue,
            thumbnail = if (galleryImages.isNullOrEmpty()) ""
            else findImageUrl(bundleComponentAPI.productIdValue, galleryImages)
        )
}
