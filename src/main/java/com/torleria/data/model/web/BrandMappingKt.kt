/*
 * Maps a web BrandAPI to the app's BrandItem; label becomes name, and only the image URL is
 * changed, by normalizing it.
 */
package com.torleria.data.model.web

import app.model.BrandItem
import app.url.UrlNormalizer

fun BrandAPI.toBrand(): BrandItem {
    return BrandItem(
        name = label,
        imageUrl = UrlNormalizer.normalize(imageUrl),
        description = description,
        isClickable = isClickable,
        brandCode = brandCode
    )
}
