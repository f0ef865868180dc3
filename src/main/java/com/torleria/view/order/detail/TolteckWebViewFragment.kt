package com.torleria.view.order.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import app.product.MATERIAL_IMPORT_URL
import com.torleria.view.BaseFragment
import com.google.gson.Gson

/**
 * Tolteck's material import page, opened with the import sent as its JSON body: the order's or the
 * list's lines become materials of the customer's Tolteck account.
 */
class TolteckWebViewFragment : BaseFragment() {

    companion object {
        private const val ARG_URI = "uri"
        private const val ARG_TOLTECK = "tolteck"

        fun newInstance(uri: String, tolteck: TolteckViewModel) = TolteckWebViewFragment().apply {
            arguments = bundleOf(ARG_URI to uri, ARG_TOLTECK to tolteck)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        WebView(requireContext()).apply {
            settings.javaScriptEnabled = true
            webViewClient = WebViewClient()
            val tolteck = requireArguments().getParcelable<TolteckViewModel>(ARG_TOLTECK)!!
            postUrl(MATERIAL_IMPORT_URL + requireArguments().getString(ARG_URI), Gson().toJson(toTolteck(tolteck)).toByteArray())
        }
}

/** The same screen under the name that the list detail calls it by. */
typealias TolteckWebViewFragmentFactory = TolteckWebViewFragment
