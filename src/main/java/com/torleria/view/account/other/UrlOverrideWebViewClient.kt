/*
 * Makes each link the WebView follows load inside that same WebView by calling loadUrl, then
 * returns whatever the base client answers.
 */
package com.torleria.view.account.other

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class UrlOverrideWebViewClient : WebViewClient() {

    /**
     * The String overload is the only one called on platform levels older than the request-based
     * API, so both load the URL alike.
     */
    @Suppress("OVERRIDE_DEPRECATION")
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        view?.loadUrl(url!!)
        return super.shouldOverrideUrlLoading(view, url)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val url: Uri? = request?.url
        view?.loadUrl(url.toString())
        return super.shouldOverrideUrlLoading(view, request)
    }
}
