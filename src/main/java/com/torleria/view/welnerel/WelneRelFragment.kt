/*
 * Builds one page of the pager from its parent's data. onViewCreated reads the category id from
 * the arguments, asks the parent WelneRelPagerFragment for that category's cards and passes them
 * to the presenter. showCategories is the view callback that fills the list. The presenter is
 * attached with the view and detached in onDestroyView before the binding is dropped.
 */
package com.torleria.view.welnerel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.FragmentWelneRelCardBinding
import com.torleria.presenter.welnerel.WelneRelListPresenter
import com.torleria.view.BaseFragment
import com.torleria.viewmodel.welnerel.WelneRelCardViewModel
import welnerel.WelneRelView

/** One page of the editorial pager: the cards of the category that its parent loaded. */
class WelneRelFragment : BaseFragment(), WelneRelView {

    private var binding: FragmentWelneRelCardBinding? = null
    private val presenter = WelneRelListPresenter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentWelneRelCardBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attach(this)
        // getInt gives 0 for a missing key, so containsKey decides: a page built with a null id
        // reads back null, not 0.
        val id = requireArguments().getInt(CATEGORY_ID).takeIf { requireArguments().containsKey(CATEGORY_ID) }
        // Outside a WelneRelPagerFragment, or when no loaded category matches the id, the
        // presenter gets an empty list.
        presenter.showCards((parentFragment as? WelneRelPagerFragment)?.cardsOf(id).orEmpty())
    }

    override fun onDestroyView() {
        presenter.detach()
        binding = null
        super.onDestroyView()
    }

    override fun showCategories(categories: List<WelneRelCardViewModel>) {
        binding?.welneRelCardRecyclerView?.run {
            // The layout manager and adapter are replaced on each call, so every call rebuilds the
            // list from the given cards.
            layoutManager = LinearLayoutManager(context)
            adapter = WelneRelAdapter(context, categories)
        }
    }

    companion object {
        private const val CATEGORY_ID = "categoryId"

        fun newInstance(id: Int?) = WelneRelFragment().apply {
            // A null id leaves the key out, which onViewCreated reads back as null.
            arguments = if (id == null) Bundle() else bundleOf(CATEGORY_ID to id)
        }
    }
}
