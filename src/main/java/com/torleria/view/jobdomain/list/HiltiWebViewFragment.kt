/*
 * Shows a web page, built from the environment base URL plus a fixed cms path, inside a WebView
 * and routes every link the user follows to UriBuilder instead of loading it in place. The view
 * binding exists only between onCreateView and onDestroyView. onViewCreated sets up the toolbar,
 * then applies the WebView settings, then loads the page. openLink, the StoreNavigator callback,
 * starts HomeActivity with the link as a deeplink extra.
 */
package com.torleria.view.jobdomain.list

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import app.databinding.HiltiWebviewBinding
import com.torleria.R
import com.torleria.data.utils.EnvironmentConfig
import com.torleria.view.BaseFragment
import com.torleria.view.store.UriBuilder
import com.torleria.view.store.HomeActivity
import com.torleria.view.store.StoreNavigator
import com.torleria.view.utils.setupToolbar

class HiltiWebViewFragment : BaseFragment(), StoreNavigator {
    /**
     * Non-null only while the view exists, so the ?. calls in loadPage and configureWebSettings do
     * nothing once the view is destroyed.
     */
    private var binding: HiltiWebviewBinding? = null

    /**
     * The path is appended with no separator, so the base URL's own trailing slash decides how the
     * two parts join.
     */
    private val hiltiUrl: String by lazy {
        "${EnvironmentConfig.getBaseUrl()}cms/w/1206/"
    }
    override fun openPage(error: String) {
    }

    /**
     * Lazy because requireContext throws before the fragment is attached; it is first built when a
     * URL is intercepted.
     */
    private val uriBuilder by lazy { UriBuilder(this, requireContext()) }

    private fun loadPage(pageUrl: String) {
        // The client is installed before loadUrl so that navigations started from the loaded page
        // pass through it.
        binding?.webView?.webViewClient = object : WebViewClient() {
            // Every navigation is handed to the deeplink builder instead of the WebView
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                handleInterceptedUrl(url)
                // Returning true stops the WebView from loading the URL itself, so the first page
                // stays on screen while UriBuilder handles the link.
                return true
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
            }
        }
        binding?.webView?.loadUrl(pageUrl)
    }

    private fun configureWebSettings() {
        binding?.webView?.apply {
            // JavaScript and DOM storage are enabled for the page, overview mode with a wide
            // viewport fits it to the screen width, and pinch zoom works without the on-screen
            // zoom buttons.
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            settings.loadWithOverviewMode = true
            settings.useWideViewPort = true
            settings.builtInZoomControls = true
            settings.displayZoomControls = false
            settings.setSupportZoom(true)
            settings.defaultTextEncodingName = "utf-8"
        }
    }

    override fun openLink(uri: Uri) {
        // HomeActivity receives the Uri as a Parcelable extra under the key "DEEPLINK".
        startActivity(Intent(requireContext(), HomeActivity::class.java).apply {
            putExtra("DEEPLINK", uri)
        })
    }

    fun handleInterceptedUrl(interceptUrl: String) {
        uriBuilder.openUrl(interceptUrl)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        HiltiWebviewBinding.inflate(layoutInflater, container, false)
            .also { binding = it }
            .root

    override fun onDestroyView() {
        // The binding is cleared so the fragment does not keep the destroyed view hierarchy alive
        // while it stays in the back stack.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(requireActivity(), view, R.id.toolbar)?.apply {
            title = "Hilti"
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_close_black_24dp)
        }

        // Settings must be applied before loadPage so they take effect for the first page load.
        configureWebSettings()
        loadPage(hiltiUrl)
    }

    companion object {
        @JvmField
        val TAG: String = HiltiWebViewFragment::class.java.simpleName
        fun newInstance(): HiltiWebViewFragment = HiltiWebViewFragment()
    }
}
