/*
 * Builds link previews by downloading a page with Jsoup on an IO thread. It reads the title,
 * description and image from the title tag and meta tags, trying each source in a set fallback
 * order. It then caches the result and passes it to the listener on the main thread. A cached
 * success is returned at once without a download. Each background job is kept so that
 * cancelPending can stop the ones still running.
 */
package app.previewlink

import com.quavitro.conversation.ui.models.PreviewLink
import com.quavitro.conversation.ui.models.PreviewLinkError
import com.quavitro.conversation.ui.models.PreviewLinkResult
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import org.jsoup.nodes.Element

class PreviewLinkRepository(private val listener: PreviewLinkListener) {

    /**
     * Holds every job that fetchPreviewLink has started; jobs are never removed from this list.
     */
    private val pendingJobs = arrayListOf<Job>()

    interface PreviewLinkListener {
        fun onResult(previewLinkResult: PreviewLinkResult)
    }

    /**
     * Matches with a missing or empty content attribute are dropped, so a tag that exists but is
     * blank moves the search on to the next source.
     */
    private fun selectMetaElements(document: Document, cssQuery: String): ArrayList<Element> {

        val validMetaElements = arrayListOf<Element>()
        document.select(cssQuery).forEach {
            if (it.hasAttr("content") && it.attr("content").isNotEmpty()) {
                validMetaElements.add(it)
            }
        }

        return validMetaElements
    }

    /**
     * Tries og:description, then name=description, then twitter:description. The first element of
     * the first group with content wins; if none has content, the result is null.
     */
    private fun extractDescription(document: Document): String? {

        var finalDescription: String? = null

        val ogDescription = selectMetaElements(document, "meta[property=og:description]")

        if (ogDescription.isNotEmpty()) {
            finalDescription = ogDescription.first().attr("content")
        } else {
            val metaDescription = selectMetaElements(document, "meta[name=description]")
            if (metaDescription.isNotEmpty()) {
                finalDescription = metaDescription.first().attr("content")
            } else {
                val twitterDescription =
                    selectMetaElements(document, "meta[property=twitter:description]")
                if (twitterDescription.isNotEmpty()) {
                    finalDescription = twitterDescription.first().attr("content")
                }
            }
        }

        return finalDescription
    }

    /**
     * Uses og:image first, then twitter:image.
     */
    private fun extractImage(document: Document): String? {
        var finalImageUrl: String? = null

        val ogImage = selectMetaElements(document, "meta[property=og:image]")

        if (ogImage.isNotEmpty()) {
            finalImageUrl = ogImage.first().attr("content")
        } else {
            val twitterImage = selectMetaElements(document, "meta[property=twitter:image]")
            if (twitterImage.isNotEmpty()) {
                finalImageUrl = twitterImage.first().attr("content")
            }
        }
        if (finalImageUrl != null && finalImageUrl.startsWith("http://")) {
            finalImageUrl = finalImageUrl.replace("http://", "https://")
        }
        return finalImageUrl
    }

    private fun extractTitle(document: Document): String? {
        //First try with the value given in the <title> tag, otherwise look at the open graph.
        val documentTitle = document.title()
        return if (documentTitle.isNotEmpty()) {
            documentTitle
        } else {
            val ogTitle = selectMetaElements(document, "meta[property=og:title]")
            if (ogTitle.isNotEmpty()) {
                ogTitle.first().attr("content")
            } else {
                // This is the third fallback, used after the title tag and og:title.
                val twitterTitle = selectMetaElements(document, "meta[property=twitter:title]")
                if (twitterTitle.isNotEmpty()) {
                    twitterTitle.first().attr("content")
                } else {
                    null
                }
            }
        }
    }

    /**
     * Cancels each tracked job that is not already cancelled. A job cancelled before it reaches
     * its main-thread block does not call the listener.
     */
    fun cancelPending() {
        pendingJobs.forEach { job ->
            if (!job.isCancelled)
                job.cancel()
        }
    }

    /**
     * If a title is passed in, it replaces the extracted title, and it is also the title used in
     * error results.
     */
    fun fetchPreviewLink(url: String, title: String?) {
        val cachedLink = PreviewLinkCache.getPreviewLink(url)
        // Only a cached success returns early. A cached PreviewLinkError is not a PreviewLink, so
        // that URL is fetched again and the cache entry is replaced.
        if (cachedLink is PreviewLink) {
            listener.onResult(cachedLink)
        } else {
            // GlobalScope does not follow any screen lifecycle, so only cancelPending stops this
            // work.
            val job = GlobalScope.launch(Dispatchers.IO) {
                try {
                    val doc: Document = Jsoup.connect(url).get()
                    val finalTitle = title ?: extractTitle(doc)

                    val previewLink = PreviewLink(
                        title = finalTitle,
                        description = extractDescription(doc),
                        imageUrl = extractImage(doc),
                        url = url
                    )

                    // The cache is written and the listener is called on the main thread, which
                    // keeps every cache write from here on that one thread.
                    withContext(Dispatchers.Main) {
                        PreviewLinkCache.putPreviewLink(url, previewLink)
                        listener.onResult(previewLink)
                    }
                } catch (e: IllegalArgumentException) {
                    withContext(Dispatchers.Main) {
                        val previewError =
                            PreviewLinkError(url = url, title = title, exception = IOException(e))
                        PreviewLinkCache.putPreviewLink(url, previewError)
                        listener.onResult(previewError)
                    }
                } catch (e: IOException) {
                    withContext(Dispatchers.Main) {
                        val previewError =
                            PreviewLinkError(url = url, title = title, exception = e)
                        PreviewLinkCache.putPreviewLink(url, previewError)
                        listener.onResult(previewError)
                    }
                }
            }

            // The job is tracked right after launch so that cancelPending can reach it.
            pendingJobs.add(job)
        }
    }
}
