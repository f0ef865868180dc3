/*
 * Wraps a content fragment in an HTML page with bundled CSS and loads it into a WebView, and pulls
 * an image URL out of HTML with Jsoup.
 */
package com.torleria.view.extensions

import android.webkit.WebView
import com.torleria.data.utils.EnvironmentConfig
import java.io.InputStream
import org.jsoup.Jsoup
import org.jsoup.nodes.Node

/**
 * Acts on the webView argument, not the receiver. Newlines are removed from the content, core.css
 * is always read from assets, and cssNeeded, when given, names a second asset file; a missing
 * asset throws. Null content is inserted as the text "null".
 */
fun WebView.loadHtmlWithCss(
    webView: WebView,
    content: String?,
    cssNeeded: String?
) {
    webView.settings.useWideViewPort = true
    val contentWithoutBr = content?.replace("\n", "")
    val coreCSSInStream: InputStream = resources.assets.open("core.css")
    val coreCSSText = coreCSSInStream.bufferedReader().use { it.readText() }
    var css = ""
    cssNeeded?.let {
        val CSSInStream: InputStream = resources.assets.open(cssNeeded)
        css = CSSInStream.bufferedReader().use { it.readText() }
    }
    val data =
        "<html><head><style> $coreCSSText </style>" +
                "<style> $css </style>" +
                "<meta name=\"viewport\" content=\"width=device-width, user-scalable=no\" /></head>" +
                "<body><div class=\"brand-details\"> <div class=\"description wysiwyg-content\">" +
                contentWithoutBr +
                "</div></div></body></html>"
    // The base URL lets relative links and images in the content resolve against the environment's
    // server.
    webView.loadDataWithBaseURL(EnvironmentConfig.getBaseUrl(), data, "text/html", "utf-8", null)
    webView.settings.javaScriptEnabled = true
}

/**
 * Each img's src is resolved against a fixed base URI; the loop keeps the last one, and an empty
 * string comes back when there is no img.
 */
fun String.getImageSrc(): String {
    val html = Jsoup.parse(this).select("img")
    var src = ""
    for (element: Node in html) {
        element.setBaseUri("https://www.shop.example/")
        src = element.absUrl("src")

    }
    return src

}
