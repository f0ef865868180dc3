/*
 * Exposes ProductAttributeMapper.toAttributeModel as a plain function value, so callers can pass
 * it straight to map.
 */
package com.torleria.data.source.product

import app.model.ProductAttribute
import com.torleria.data.model.web.ProductAttributeAPI
import com.torleria.data.model.web.ProductAttributeMapper

object ProductAttributeConverter {
    val instance: ((ProductAttributeAPI) -> ProductAttribute) =
        ProductAttributeMapper::toAttributeModel
}
