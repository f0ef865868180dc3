/*
 * Data class holding a product id, two boolean flags and a SurfaceType.
 */
package com.torleria.presenter.product.detail

import app.model.SurfaceType

data class ProductAttributesPicto (val productId: String, val isTintable: Boolean, val isRoomvo: Boolean,
                                   val roomvoType: SurfaceType)
