/*
 * Converts a nullable offer into the app model, copying text and time and packing each colour's
 * four channels into one Android colour int.
 */
package com.torleria.data.model.web

import android.graphics.Color
import app.model.HappyHoursOffer

/**
 * Maps the store's happy hours offer; each colour comes as its four channels, a missing alpha
 * being opaque and a missing channel 0. No offer gives null, which ends the stream in error.
 */
fun HappyHoursOfferAPI?.toThemeColors(): HappyHoursOffer? = this?.let {
    // For example, red 255 with green, blue and alpha missing gives opaque red, 0xFFFF0000.
    HappyHoursOffer(
        title = text,
        time = time,
        textColor = Color.argb(textColorA ?: 255, textColorR ?: 0, textColorG ?: 0, textColorB ?: 0),
        bkgColor = Color.argb(bkgColorA ?: 255, bkgColorR ?: 0, bkgColorG ?: 0, bkgColorB ?: 0),
    )
}
