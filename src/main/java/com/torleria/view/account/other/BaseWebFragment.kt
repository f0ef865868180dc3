/*
 * Base of the account's web pages. A subclass supplies a title and a URL. This class inflates the
 * layout, sets up the toolbar and loads the URL once the view exists.
 */
package com.torleria.view.account.other

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.OtherInfoWebViewBinding
import com.torleria.view.BaseFragment
import com.torleria.view.utils.closeOnBack

/** A page of the account shown in a web view, under a toolbar that goes back. */
abstract class BaseWebFragment : BaseFragment() {

    private var binding: OtherInfoWebViewBinding? = null

    abstract fun getScreenTitle(): String

    /**
     * Called from onViewCreated, so it runs again each time the view is recreated.
     */
    abstract fun getConditionsUrl(): String

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        OtherInfoWebViewBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both blocks use safe calls, so when there is no binding nothing is set or loaded.
        binding?.toolbar?.apply {
            title = getScreenTitle()
            closeOnBack(this)
        }
        binding?.webView?.apply {
            webViewClient = UrlOverrideWebViewClient()
            // JavaScript is switched on before loading, so the page's scripts run.
            settings.javaScriptEnabled = true
            loadUrl(getConditionsUrl())
        }
    }
}
