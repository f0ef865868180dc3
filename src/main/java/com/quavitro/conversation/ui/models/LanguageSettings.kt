/*
 * Builds a Locale from a dash-separated tag, and declares LanguageSettings, which holds a language
 * code.
 */
package com.quavitro.conversation.ui.models

import androidx.annotation.Keep
import java.util.Locale

@Keep
internal fun forLanguageTagCompat(tag: String): Locale {
    // Example: "fr-CA" gives Locale("fr", "CA") and "fr" gives country "". Parts after the second
    // are ignored, so "zh-Hant-TW" gives Locale("zh", "Hant").
    val tokens = tag.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
    var country = ""
    var language = ""
    if (tokens.isNotEmpty()) {
        language = tokens[0]
    }
    if (tokens.size > 1) {
        country = tokens[1]
    }

    return Locale(language, country)
}

/** A language by its code, such as "fr". */
@Keep
class LanguageSettings(val code: String)
