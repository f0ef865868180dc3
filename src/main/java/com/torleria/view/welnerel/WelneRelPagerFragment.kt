/*
 * Owns the loaded categories and the pager built on them. onViewCreated sets the adapter, ties the
 * tabs to the pager, attaches the presenter and starts loadEditoCategories. showItems stores the
 * categories in the adapter, and each page reads its own cards back through cardsOf, so the
 * adapter's list is the one source for every page.
 */
package com.torleria.view.welnerel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.WelneRelBinding
import com.torleria.data.source.editocategories.UserCategoriesSource
import com.torleria.domain.interactor.welnerel.impl.EditoCategoriesRepository
import com.torleria.presenter.SchedulerProvider
import com.torleria.presenter.welnerel.WelneRelPresenter
import com.torleria.view.BaseFragment
import edito.EditoCategory
import welnerel.CategoryView

/** The editorial pages of the user's store: a tab per category, each page showing its cards. */
class WelneRelPagerFragment : BaseFragment(), CategoryView {

    private var binding: WelneRelBinding? = null
    /**
     * Set in onViewCreated and read by cardsOf, so a page must not ask for its cards before this
     * fragment's view exists.
     */
    private lateinit var pagerAdapter: WelneRelPagerAdapter

    /**
     * Lazy because requireContext needs the fragment attached; its first use, in onViewCreated,
     * comes after that.
     */
    private val presenter by lazy {
        WelneRelPresenter(SchedulerProvider.getInstance(),
            EditoCategoriesRepository(UserCategoriesSource(requireContext().applicationContext)))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        WelneRelBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pagerAdapter = WelneRelPagerAdapter(childFragmentManager)
        // The !! holds because onCreateView set the binding just before.
        binding!!.viewPager.adapter = pagerAdapter
        binding!!.tabLayout.setupWithViewPager(binding!!.viewPager)
        presenter.attach(this)
        presenter.loadEditoCategories()
    }

    override fun onDestroyView() {
        presenter.detach()
        binding = null
        super.onDestroyView()
    }

    /** The cards of the loaded category with this id, for its page. */
    fun cardsOf(id: Int?) = pagerAdapter.fragmentItems.firstOrNull { it.id == id }?.cards.orEmpty()

    override fun showItems(defaultmodel: List<EditoCategory>) {
        pagerAdapter.fragmentItems = defaultmodel
        // The tabs follow the adapter's changes because setupWithViewPager tied them to it, so one
        // notify updates both the pages and the tab titles.
        pagerAdapter.notifyDataSetChanged()
    }

    override fun showMessage(message: String) {
        // Messages from the presenter appear as the toolbar title, replacing whatever title was
        // shown.
        binding?.toolbar?.title = message
    }
}
