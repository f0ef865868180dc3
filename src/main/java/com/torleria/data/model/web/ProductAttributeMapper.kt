package com.torleria.data.model.web

import app.model.ProductAttribute
import app.url.UrlNormalizer

object ProductAttributeMapper {

    // Les chemins relatifs passent par UrlNormalizer ; les URL commençant par "http" restent telles quelles.
    @JvmStatic
    fun toAbsoluteUrl(url: String?): String? {
        // A null url makes the safe call yield null, not false, so the normalizer is skipped and
        // null is returned.
        return if (url?.startsWith("http") == false) UrlNormalizer.normalize(url) else url
    }

    @JvmStatic
    fun toAttributeModel(productAttribute: ProductAttributeAPI): ProductAttribute {
        // Only the value is trimmed; the label and the visibility flag pass through unchanged.
        return ProductAttribute(
            label = productAttribute.label,
            value = productAttribute.value.trim(),
            url = toAbsoluteUrl(productAttribute.endUrl),
            isPublicInformation = productAttribute.visible,
        )
    }

}
