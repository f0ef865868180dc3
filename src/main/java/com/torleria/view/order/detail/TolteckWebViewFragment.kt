/*
 * Loads into a WebView the address that a presenter returns. The fragment builds the presenter's
 * source API from the URI argument and submits the Parcelable import from its arguments, and the
 * presenter's result, a URL, is loaded into the view. The presenter is created, attached and
 * detached with each view.
 */
package com.torleria.view.order.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import app.data.tolteck.TolteckNameRepositoryImpl
import com.torleria.data.source.tolteck.TolteckSourceAPI
import com.torleria.presenter.SchedulerProvider
import com.torleria.presenter.order.TolteckPresenter
import com.torleria.view.BaseFragment
import contract.TolteckView

/**
 * The Tolteck export: the order's, the list's or the estimate's lines are sent to Tolteck's material
 * import, and the page of the imported materials opens here.
 */
class TolteckWebViewFragment : BaseFragment(), TolteckView {

    companion object {
        private const val ARG_URI = "uri"
        private const val ARG_TOLTECK = "tolteck"

        fun newInstance(uri: String, tolteck: TolteckViewModel) = TolteckWebViewFragment().apply {
            arguments = bundleOf(ARG_URI to uri, ARG_TOLTECK to tolteck)
        }
    }

    /** A presenter per view: a detached presenter cancels what it is asked afterwards. */
    private lateinit var presenter: TolteckPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        WebView(requireContext()).apply {
            // JavaScript is on and a plain WebViewClient is set, so pages and their links load
            // inside this WebView rather than being handed to another app.
            settings.javaScriptEnabled = true
            webViewClient = WebViewClient()
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        presenter = TolteckPresenter(
            SchedulerProvider.factory.create(),
            TolteckNameRepositoryImpl(TolteckSourceAPI(requireArguments().getString(ARG_URI)!!))
        )
        presenter.attach(this)
        // Both arguments are read with !!, so the fragment must come from newInstance.
        presenter.submitTolteck(requireArguments().getParcelable(ARG_TOLTECK)!!)
    }

    override fun onDestroyView() {
        presenter.detach()
        super.onDestroyView()
    }

    /**
     * A result that arrives with no view finds null here and is dropped.
     */
    override fun showTolteckResult(result: String) {
        (view as? WebView)?.loadUrl(result)
    }
}

/** The same screen under the name that the list detail calls it by. */
typealias TolteckWebViewFragmentFactory = TolteckWebViewFragment
