/*
 * Shows a content page in a web view under a toolbar whose back arrow pops this screen, and a
 * button that opens SelectBradaZoFragment in the main container. The page name comes from the
 * ARG_PAGE argument and is loaded from the environment's base URL. The binding lives from
 * onCreateView to onDestroyView, and every use of it is null-safe.
 */
package com.torleria.view.tintable

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient
import app.databinding.FragmentStartTintableBinding
import app.model.Screen
import app.model.Screen2
import com.torleria.R
import com.torleria.data.utils.EnvironmentConfig
import com.torleria.view.BaseFragment
import com.torleria.view.utils.addFragmentToStoreMainFromFragment
import com.torleria.view.utils.closeOnBack

/**
 * The paint search's presentation, opened by a link of the site's content (torleria://tintable/<page>): the content
 * page that the link names, and a button that opens the filters.
 */
class StartTintableFragment : BaseFragment() {

    private var binding: FragmentStartTintableBinding? = null

    override val screenTag: Screen = Screen(Screen2.SCREEN_TINT_PRESENTATION)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        FragmentStartTintableBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onDestroyView() {
        // Cleared before the superclass call, so the fragment holds no views once its view is
        // gone, since a fragment can outlive its view.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.cartSummaryToolbar?.apply {
            title = getString(R.string.searchTintableToolbar)
            closeOnBack(this)
        }
        binding?.tintableEditoWebView?.apply {
            // A plain WebViewClient keeps links that the page follows inside this web view instead
            // of passing them to another app.
            webViewClient = WebViewClient()
            // Without a page argument nothing loads. Page "x" loads base URL + "cms/w/x/", so the
            // base URL must end with its own slash.
            arguments?.getString(ARG_PAGE)?.let { loadUrl("${EnvironmentConfig.getBaseUrl()}cms/w/$it/") }
        }
        binding?.editButton?.setOnClickListener {
            addFragmentToStoreMainFromFragment(SelectBradaZoFragment(), SelectBradaZoFragment.TAG)
        }
    }

    companion object {
        /** The content page that the link names, shown above the button. */
        const val ARG_PAGE = "page"
    }
}
