/*
 * Copies a VariantAPI into an app Variant by position, so the argument order must match the
 * Variant constructor's parameters.
 */
package com.torleria.data.model.web

import app.model.Variant

fun toVariant(variantAPI: VariantAPI): Variant {
    return Variant(
        variantAPI.productID,
        variantAPI.name,
        variantAPI.value,
        variantAPI.namePlural,
        variantAPI.isUnavailable,
        variantAPI.isUnaddableToCart
    )
}
