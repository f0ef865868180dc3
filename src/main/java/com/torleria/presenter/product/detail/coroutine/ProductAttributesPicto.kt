/*
 * Holds per-product tint and Roomvo flags plus a surface type.
 */
package com.torleria.presenter.product.detail.coroutine

import app.model.SurfaceType

data class ProductAttributesPicto(
    val productId: String,
    val isTintable: Boolean,
    val isRoomvo: Boolean,
    val roomvoType: SurfaceType,
)
