package com.torleria.viewmodel.cart

/**
 * One component of a bundle: its product reference, label, quantity in the bundle and image.
 */
data class BundleComponentViewModel(
    val reference: Int,
    val name: String,
    val quantity: Int,
    val imageUrl: String?
)
