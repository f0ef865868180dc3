/*
 * Swaps the search container between a recent searches list and a suggestions child fragment,
 * depending on whether the field is empty. Typing feeds onKeywordChanged, which either removes the
 * suggestions and loads the history from HistoricPresenter, or installs the suggestions fragment
 * once and passes it the keyword as a child fragment result. A submitted keyword or a tapped
 * recent search goes through KeywordSearchPresenter. Its searchKeyword callback saves the keyword
 * to the history and starts HomeActivity with ACTION_SEARCH, the keyword being the intent's data.
 */
package com.torleria.view.search.autocompletion

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SearchBinding
import app.search.SearchHistoryRepositoryImpl
import com.torleria.data.source.search.SearchHistorySource
import com.torleria.presenter.SchedulerProvider
import com.torleria.presenter.search.HistoricPresenter
import com.torleria.presenter.search.KeywordSearchPresenter
import com.torleria.view.BaseFragment
import com.torleria.view.extensions.hide
import com.torleria.view.extensions.show
import com.torleria.view.search.SearchSuggestionsFragment
import com.torleria.view.store.HomeActivity
import contract.HistoricView
import contract.KeywordSearchView

/**
 * The search screen: the search field, the recent searches while it is empty and the suggestions
 * (SearchSuggestionsFragment) while something is typed. A search goes to HomeActivity as
 * ACTION_SEARCH, which shows the results.
 */
class SearchAutocompletion : BaseFragment(), KeywordSearchView, HistoricView {

    private var binding: SearchBinding? = null

    private val keywordPresenter = KeywordSearchPresenter()

    /**
     * Lazy because the history source needs a context.
     */
    private val historicPresenter: HistoricPresenter by lazy {
        HistoricPresenter(SchedulerProvider.getInstance(), SearchHistoryRepositoryImpl(SearchHistorySource(requireContext())))
    }

    /**
     * A tapped recent search runs the same search as a submitted one.
     */
    private val historyAdapter = RecentSearchAdapter { keywordPresenter.searchByKeyword(it) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = SearchBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        keywordPresenter.attach(this)
        historicPresenter.attach(this)
        binding?.run {
            search.doAfterTextChanged { onKeywordChanged(it?.toString().orEmpty()) }
            // Only the search action with a non-blank trimmed keyword is consumed; any other
            // action is left to the default handling.
            search.setOnEditorActionListener { field, actionId, _ ->
                val keyword = field.text.toString().trim()
                if (actionId == EditorInfo.IME_ACTION_SEARCH && keyword.isNotEmpty()) {
                    keywordPresenter.searchByKeyword(keyword)
                    true
                } else false
            }
            clearSearch.setOnClickListener { search.setText("") }
            searchWidgetLoadingView.hide()
        }
        // An initial keyword from newInstance goes through the presenter. If the field is still
        // empty afterwards, the history is shown explicitly, since no text change has fired.
        arguments?.getString(ARG_KEYWORD)?.let { keywordPresenter.displayKeyword(it) }
        if (binding?.search?.text.isNullOrEmpty()) onKeywordChanged("")
    }

    override fun onDestroyView() {
        keywordPresenter.detach()
        historicPresenter.detach()
        binding = null
        super.onDestroyView()
    }

    /** Empty: the recent searches; otherwise the suggestions for what is typed. */
    private fun onKeywordChanged(keyword: String) {
        val container = binding?.searchFragmentContainer ?: return
        if (keyword.isBlank()) {
            binding?.clearSearch?.hide()
            childFragmentManager.findFragmentByTag(SearchSuggestionsFragment.TAG)?.let {
                childFragmentManager.beginTransaction().remove(it).commitNow()
            }
            // The history list is added once and reused; the container is empty on first use and
            // after the suggestions fragment has been removed.
            if (container.childCount == 0) {
                container.addView(RecyclerView(requireContext()).apply {
                    layoutManager = LinearLayoutManager(context)
                    adapter = historyAdapter
                })
            }
            historicPresenter.loadHistory()
        } else {
            binding?.clearSearch?.show()
            if (childFragmentManager.findFragmentByTag(SearchSuggestionsFragment.TAG) == null) {
                // The history list is cleared from the container before the suggestions fragment
                // takes it over; commitNow makes the fragment exist before the keyword result
                // below is set.
                container.removeAllViews()
                childFragmentManager.beginTransaction()
                    .replace(container.id, SearchSuggestionsFragment.newInstance(), SearchSuggestionsFragment.TAG)
                    .commitNow()
            }
            // Sent on every non-blank change, under the keys that the suggestions fragment has to
            // listen to.
            childFragmentManager.setFragmentResult("result_key", bundleOf("keyword_key" to keyword))
        }
    }

    override fun showHistory(history: List<String>) {
        historyAdapter.submitList(history)
    }

    override fun searchKeyword(keyword: String) {
        historicPresenter.saveKeyword(keyword)
        // The keyword travels as the intent's data uri, which HomeActivity reads back with
        // toString.
        startActivity(Intent(Intent.ACTION_SEARCH, Uri.parse(keyword), requireContext(), HomeActivity::class.java))
    }

    override fun displayKeyword(keyword: String) {
        binding?.search?.setText(keyword)
        binding?.search?.setSelection(keyword.length)
    }

    override fun searchWithCategory(keyword: String, intentCategory: String) {
        startActivity(
            Intent(Intent.ACTION_SEARCH, Uri.parse(keyword), requireContext(), HomeActivity::class.java)
                .addCategory(intentCategory)
        )
    }

    companion object {
        const val TAG = "SearchAutocompletion"
        /**
         * Aliases of TAG, all the same string.
         */
        const val SEARCH_TAG = TAG
        const val TAG_SEARCH_FRAGMENT = TAG
        private const val ARG_KEYWORD = "keyword"

        fun newInstance() = SearchAutocompletion()

        fun newInstance(keyword: String) = SearchAutocompletion().apply {
            arguments = bundleOf(ARG_KEYWORD to keyword)
        }
    }
}
