/*
 * Hosts the autocomplete suggestion list. An incoming response is forwarded to a presenter, and
 * suggestion lists arrive through the AutoCompleteListener callback showSuggestions. That callback
 * fills the adapter, hides the loader after the first layout and hides the keyboard when the user
 * drags the list. Tapping a suggestion opens HomeActivity with a search intent and logs an
 * analytics event. The presenter is attached in onViewCreated and detached in onDestroyView.
 * Binding is null outside that span, which is why every use of it goes through safe calls.
 */
package com.torleria.view.search.autocompletion

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView
import com.torleria.analytics.AnalyticsTracker
import app.databinding.CategorySuggestionFragmentBinding
import listener.AutoCompleteListener
import app.model.AutoComplete
import app.model.AutoCompleteResponse
import com.torleria.presenter.search.CategorySuggestionPresenter
import com.torleria.view.BaseFragment
import com.torleria.view.extensions.hide
import com.torleria.view.extensions.hideKeyboardFromActivity
import com.torleria.view.store.HomeActivity

class CategorySuggestionFragment : BaseFragment(), AutoCompleteListener {

    /*
    -----
    Companion
    -----
    */

    companion object {
        const val TAG = "CategorySuggestionFragment"

        fun newInstance(): CategorySuggestionFragment = CategorySuggestionFragment()
    }

    /*
    -----
    Variable
    -----
    */

    private var binding: CategorySuggestionFragmentBinding? = null

    /**
     * The adapter is lazy and lives as long as the fragment, so it outlasts view recreation and is
     * set again on each new RecyclerView in showSuggestions.
     */
    private val categoryAdapter: CategorySuggestionAdapter by lazy {
        CategorySuggestionAdapter(::launchSearch)
    }

    private val presenter: CategorySuggestionPresenter by lazy {
        CategorySuggestionPresenter()
    }

    /*
    -----
    Lifecycle
    -----
    */

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = CategorySuggestionFragmentBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    /**
     * Clearing the binding drops the reference to the destroyed view hierarchy, and the presenter
     * is detached from this view.
     */
    override fun onDestroyView() {
        binding = null
        presenter.detach()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attach(this)
    }

    /*
    -----
    PUBLIC
    -----
    */

    override fun showSuggestions(autoComplete: List<AutoComplete>) {
        categoryAdapter.submitList(autoComplete)
        binding?.categorySuggestion?.adapter = categoryAdapter
        binding?.categorySuggestion?.apply {
            // The listener removes itself on the first layout pass after the list is set, so the
            // loader is hidden once, after the suggestions have been laid out.
            viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    binding?.categorySuggestion?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                    binding?.searchSuggestionCatLoader?.hide()
                }
            })
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // Only the start of a user drag hides the keyboard; the settling and idle
                    // states do not.
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING)
                        view?.hideKeyboardFromActivity(requireActivity())
                }
            })
        }
    }

    /*
    -----
    PRIVATE
    -----
    */

    /* Analytics */
    private fun launchSearch(id: String, keyword: String, type: String) {
        // The entry id is parsed as the intent's data URI, so id 42 becomes data "42". The
        // activity is started before the event is logged.
        startActivity(
            Intent(
                Intent.ACTION_SEARCH,
                Uri.parse(id),
                requireContext(),
                HomeActivity::class.java
            )
                .addCategory(Intent.CATEGORY_ALTERNATIVE)
        )

        AnalyticsTracker.getInstance().logContentView(
            "select_content",
            type,
            keyword
        )
    }

    fun onAutoCompleteResponse(autoCompleteResponse: AutoCompleteResponse){
        presenter.showSuggestions(autoCompleteResponse)
    }
}
