/*
 * Holds the last preview result for each URL, successes and errors alike, in one process-wide map
 * with no eviction.
 */
package app.previewlink

import com.quavitro.conversation.ui.models.PreviewLinkResult

object PreviewLinkCache {
    private val cache = hashMapOf<String, PreviewLinkResult>()

    @JvmStatic
    fun getPreviewLink(url: String): PreviewLinkResult? {
        return cache[url]
    }

    @JvmStatic
    fun putPreviewLink(url: String, previewLink: PreviewLinkResult) {
        cache[url] = previewLink
    }
}
