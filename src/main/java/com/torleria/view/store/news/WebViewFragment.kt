/*
 * Shows a URL in a WebView. The URL, the toolbar title and the home-page flag arrive as fragment
 * arguments set by WebViewRoute.newInstance, which the companion's newInstance and create both
 * forward to. The page is loaded in onViewCreated, once the binding exists, and the binding is
 * dropped with the view.
 */
package com.torleria.view.store.news

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import app.databinding.OtherInfoWebViewBinding
import com.torleria.view.BaseFragment
import com.torleria.view.utils.closeOnBack

/**
 * A web page of the site or of a partner, with its title in the toolbar. Opened from the home
 * screen (homePage), its toolbar leads back there.
 */
class WebViewFragment : BaseFragment() {

    private var binding: OtherInfoWebViewBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        OtherInfoWebViewBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        binding?.toolbar?.apply {
            title = args.getString(ARG_TITLE)
            // The toolbar gets the close-on-back handling only when the flag is set.
            if (args.getBoolean(ARG_HOME_PAGE)) {
                closeOnBack(this)
            }
        }
        binding?.webView?.apply {
            // With a WebViewClient set, links load inside this view instead of being handed to
            // another app.
            webViewClient = WebViewClient()
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            // A missing URL loads an empty string.
            loadUrl(args.getString(ARG_URL).orEmpty())
        }
    }

    /**
     * Read from the arguments, so it returns the URL the fragment was opened with, or null before
     * arguments are set.
     */
    fun getUrl(): String? = arguments?.getString(ARG_URL)

    object WebViewRoute {
        fun newInstance(url: String, title: String, homePage: Boolean) = WebViewFragment().apply {
            arguments = bundleOf(ARG_URL to url, ARG_TITLE to title, ARG_HOME_PAGE to homePage)
        }

        fun create(url: String, title: String, homePage: Boolean) = newInstance(url, title, homePage)
    }

    companion object {
        private const val ARG_URL = "url"
        private const val ARG_TITLE = "title"
        private const val ARG_HOME_PAGE = "homePage"

        fun newInstance(url: String, title: String, homePage: Boolean) =
            WebViewRoute.newInstance(url, title, homePage)
    }
}
