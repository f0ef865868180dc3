/*
 * Link kinds received as string codes, with UNKNOW as the fallback.
 */
package com.torleria.data.model.web

enum class LinkType(val enumTypeCode: String) {
    CATEGORIES("CATEGORIES"),
    OFFER("OFFER"),
    WEBVIEW("WEBVIEW"),
    DEEPLINK("DEEPLINK"),
    UNKNOW("");

    companion object {
        /**
         * Matching is exact and case-sensitive; null or any unlisted code returns UNKNOW rather
         * than throwing.
         */
        fun fromCode(code: String?): LinkType {
            return when (code) {
                OFFER.enumTypeCode -> OFFER
                DEEPLINK.enumTypeCode -> DEEPLINK
                CATEGORIES.enumTypeCode -> CATEGORIES
                WEBVIEW.enumTypeCode -> WEBVIEW
                else -> UNKNOW
            }
        }
    }
}
