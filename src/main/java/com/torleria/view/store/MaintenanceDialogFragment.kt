/*
 * Shows a maintenance message, given as HTML, in a web view. newInstance puts the message into the
 * arguments bundle, and onViewCreated reads it back once. The StoreNameView callbacks are empty,
 * so calls from a presenter leave the screen unchanged.
 */
package com.torleria.view.store

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient
import com.torleria.view.BaseFragment
import app.databinding.MaintenanceBinding
import app.store.view.StoreNameView

class MaintenanceDialogFragment : BaseFragment(), StoreNameView {

    /**
     * Set in onCreateView and cleared in onDestroyView, so loadHtmlMessage only touches the web
     * view while the view exists.
     */
    private var binding: MaintenanceBinding? = null

    override fun onMaintenanceMessage(maintenanceMessage: String) {}

    override fun showText(localizedMessage: String) {}

    override fun setEnabled(loading: Boolean) {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = MaintenanceBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // requireArguments() throws without arguments, so create this through newInstance; a
        // missing key yields "" and a blank message leaves the web view empty.
        val maintenanceMessage = requireArguments().getString(ARG_MESSAGE, "")
        if (maintenanceMessage.isNotBlank()) {
            loadHtmlMessage(maintenanceMessage)
        }
    }

    private fun loadHtmlMessage(htmlMessage: String) {
        // A plain WebViewClient keeps page navigation inside this web view. The wide viewport with
        // overview mode zooms wide content out to fit the screen, and scripts in the message can
        // run.
        binding?.webView?.apply {
            this.webViewClient = WebViewClient()
            settings.javaScriptEnabled = true
            settings.useWideViewPort = true
            settings.loadWithOverviewMode = true
            loadData(htmlMessage, "text/html; charset=utf-8", "utf-8")
        }
    }

    companion object {
        const val TAG: String = "MaintenanceDialogFragment"
        private const val ARG_MESSAGE = "KEY_MAINTENANCE_MESSAGE"

        /**
         * This is the only place that writes ARG_MESSAGE. An empty or blank message gives an empty
         * screen, because onViewCreated skips loading it.
         */
        fun newInstance(maintenanceMessage: String): MaintenanceDialogFragment {
            val fragment = MaintenanceDialogFragment()
            val argument = Bundle()
            argument.putString(ARG_MESSAGE, maintenanceMessage)
            fragment.arguments = argument
            return fragment
        }
    }
}
