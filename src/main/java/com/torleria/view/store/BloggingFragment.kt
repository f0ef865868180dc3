/*
 * Shows one blog page, chosen by a page id passed in the fragment arguments, as Compose UI hosted
 * in a ComposeView inside a view-binding layout. When the view is created, the page id goes to the
 * view model's getBlogPage, and the Compose content renders whatever uiState the view model emits:
 * the page title, a lead paragraph and the article list with its filters. A filter tap goes back
 * to the view model as an UpdateFilters action, and an article tap opens a WebViewFragment. The
 * fragment must be built with newInstance so the page id is present before the view is created.
 */
package com.torleria.view.store

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.databinding.RootEditoPageBinding
import com.torleria.controller.BloggingAction
import com.torleria.controller.BloggingViewModel
import com.torleria.data.utils.EnvironmentConfig
import com.torleria.view.BaseFragment
import com.torleria.view.store.news.WebViewFragment
import com.torleria.view.utils.addFragment

class BloggingFragment : BaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment does not keep the layout
     * after its view is gone; every access goes through a safe call and does nothing while it is
     * null.
     */
    private var binding: RootEditoPageBinding? = null

    /**
     * Read once, on first use in onViewCreated; the double-bang throws if the fragment has no
     * arguments, while a bundle without the key yields 0.
     */
    private val pageId by lazy { arguments?.getInt(PAGE_ID_KEY)!! }

    /**
     * Scoped to this fragment and built by the shared factory, so the same instance and its state
     * survive configuration changes.
     */
    private val bloggingViewModel: BloggingViewModel by viewModels<BloggingViewModel> {
        BloggingViewModel.FACTORY
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = RootEditoPageBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    @SuppressLint("UnusedMaterialScaffoldPaddingParameter")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, including when the fragment comes back from the back stack,
        // so the page is requested again each time.
        bloggingViewModel.getBlogPage(pageId)
        binding?.composeView?.apply {
            // Dispose of the Composition when the view's LifecycleOwner is destroyed
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Collects only while the view lifecycle is at least started, and each new state
                // triggers recomposition of the scaffold below.
                val uiState by bloggingViewModel.uiState.collectAsStateWithLifecycle()
                Scaffold(
                    topBar = {
                        TopAppBar(
                            title = {
                                uiState.blogState.data?.title?.let {
                                    // The title is left empty until the page data has loaded.
                                    Text(it)
                                }
                            },
                            navigationIcon = {
                                IconButton(onClick = {
                                    requireActivity().onBackPressed()
                                }) {
                                    CardIconHolder.iconContent()
                                }
                            },
                            backgroundColor = Color.White,
                            contentColor = Color.Black
                        )
                    },
                    content = {
                        Column(
                            Modifier
                                .padding(bottom = 32.dp),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // The lead paragraph appears only once the page has loaded.
                            uiState.blogState.data?.let { page ->
                                BloggingLeadParagraph(page.wysiwyg)
                            }
                            // Always rendered, even before the page loads, with an empty filter
                            // list until page data arrives.
                            BloggingContent(
                                uiState.blogArticleState.data,
                                ::openArticle,
                                { filterId ->
                                    bloggingViewModel.handleEvent(BloggingAction.UpdateFilters(filterId))
                                },
                                uiState.blogState.data?.filters ?: emptyList()
                            )
                        }
                    }
                )
            }
        }
    }

    /**
     * Open the news article in a [WebViewFragment].
     */
    private fun openArticle(articleId: Int, articleTitle: String) {
        // The URL adds no separator, so with article id 42 the result is the base URL immediately
        // followed by "cms/w/42".
        addFragment(
            WebViewFragment.newInstance(
                "${EnvironmentConfig.getBaseUrl()}cms/w/$articleId",
                articleTitle,
                true
            ),
            "WebViewFragment"
        )
    }

    companion object {
        private val TAG: String = BloggingFragment::class.java.simpleName

        const val PAGE_ID_KEY = "PageIdKey"

        /**
         * Preferred way to create the fragment, since it stores the page id that the lazy pageId
         * later reads.
         */
        fun newInstance(pageId: Int) = BloggingFragment().apply {
            arguments = Bundle().apply {
                putInt(PAGE_ID_KEY, pageId)
            }
        }

        fun getTag(): String = TAG
    }
}
