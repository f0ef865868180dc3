/*
 * One cart line; only price is mutable after construction, and bundleComponent may be null rather
 * than an empty list.
 */
package app.model

data class CartProductOffline(val productId: Int, val label: String, val quantity: Int, val weight: Float, var price: Double, val storageUnit: String, val bundleComponent: List<BundleComponent>?)
