package viewmodel

import app.model.ProductStrategy
import app.model.Variant
import app.product2.ProductVariantViewModel

/** The variants in their given order, each with the strategies and stock of its product; a variant whose product is unknown is left out. */
fun List<ProductStrategy>.toVariantViewModels(variants: List<Variant>): List<ProductVariantViewModel> =
    variants.mapNotNull { variant ->
        firstOrNull { it.productID == variant.productID.toString() }?.let { product ->
            ProductVariantViewModel(variant.name, product.productID, variant.value, product.productStrategy, product.deliveryStock, product.stock)
        }
    }
