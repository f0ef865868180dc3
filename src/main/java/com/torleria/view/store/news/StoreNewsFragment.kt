/*
 * Shows a slider of store news and routes taps on its items. Once the view exists, the presenter
 * is attached and asked to load news; it answers through showStoreNews, which fills the adapter
 * and then shows or hides the whole view. Taps reach handleItemClick through the adapter callback
 * and open either an in-app deep link, the URL builder, or an embedded web view. On view teardown
 * the binding is cleared and the presenter detached, so a late result only reaches the binding
 * through null-safe calls.
 */
package com.torleria.view.store.news

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.StoreNewsBinding
import app.viewmodel2.StoreNewsViewModel
import com.torleria.R
import com.torleria.analytics.AnalyticsTracker
import com.torleria.data.source.store.StoreSourceAPI
import com.torleria.domain.interactor.home.impl.StoreCategoriesRepository
import com.torleria.presenter.SchedulerProvider
import com.torleria.presenter.home.StoreNewsPresenter
import com.torleria.view.BaseFragment
import com.torleria.view.extensions.hide
import com.torleria.view.extensions.show
import com.torleria.view.instaply.InstaplyCapabilities
import com.torleria.view.store.UriBuilder
import com.torleria.view.store.HomeActivity
import com.torleria.view.store.StoreNavigator
import com.torleria.view.utils.addFragmentToStoreMainFromFragment
import storenews.LoadingView

class StoreNewsFragment : BaseFragment(),
    LoadingView, InstaplyCapabilities, StoreNavigator {

    private var binding: StoreNewsBinding? = null

    /**
     * Built on first use with requireContext, so it must first be touched while the fragment is
     * attached; onViewCreated is that first use.
     */
    private val storeNewsPresenter by lazy {
        StoreNewsPresenter(SchedulerProvider.factory.create(),
            StoreCategoriesRepository(StoreSourceAPI(requireContext())))
    }

    private val storeNewsAdapter by lazy {
        StoreNewsAdapter(requireContext()) { storeNews -> handleItemClick(storeNews) }
    }
    private val uriBuilder by lazy { UriBuilder(this, requireContext()) }

    companion object {
        const val TAG = "StoreNewsFragment"
    }

    /**
     * The checks run in order: a URL starting with the app scheme is a deep link and wins even if
     * it would also pass the base URL test. Base URL links go to uriBuilder only when it allows
     * them. Everything else, including disallowed base URL links, opens in a web view and is
     * logged as a content selection.
     */
    private fun handleItemClick(storeNews: StoreNewsViewModel) {
        if (storeNews.url.startsWith(getString(R.string.appScheme))) {
            val intent = Intent(context, HomeActivity::class.java).apply {
                putExtra("DEEPLINK", Uri.parse(storeNews.url))
                putExtra("type", "Carrousel")
            }
            startActivity(intent)
        } else if (storeNews.url.startsWith(com.torleria.data.utils.EnvironmentConfig.getBaseUrl()) &&
            uriBuilder.isAllowedUrl(storeNews.url)
        ) {
            uriBuilder.openUrl(storeNews.url)
        } else {
            addFragmentToStoreMainFromFragment(
                WebViewFragment.WebViewRoute.newInstance(
                    storeNews.url,
                    storeNews.name,
                    true
                ),
                "WebViewFragment"
            )
            AnalyticsTracker.getInstance().logContentEvent(
                "select_content", "Webview",
                storeNews.name, "Carrousel", "Home"
            )
        }
    }

    override fun openLink(uri: Uri) {
        val intent = Intent(context, HomeActivity::class.java).apply {
            putExtra("DEEPLINK", uri)
            putExtra("type", "Carrousel")
        }
        startActivity(intent)
    }

    override fun openPage(error: String) {

    }

    override fun showStoreNews(storeNewsList: List<StoreNewsViewModel>) {
        // An empty list hides the fragment's root view rather than showing an empty slider.
        if (storeNewsList.isNotEmpty()) {
            storeNewsAdapter.setItems(storeNewsList)
            binding?.storeNewsPager?.startAutoCycle()
            binding?.storeNewsPager?.setSliderAdapter(storeNewsAdapter)
            view?.show()
        } else {
            view?.hide()
        }
    }

    override fun onRetry() {

    }

    override fun setEnabled(loading: Boolean) {

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = StoreNewsBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        // Clearing first drops the reference to the destroyed view hierarchy.
        binding = null
        storeNewsPresenter.detach()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        storeNewsPresenter.attach(this)
        storeNewsPresenter.loadStoreNews()
    }
}
