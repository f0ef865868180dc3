/*
 * Shows the brands promoted on the home tab as pages in a view pager, with a button to reach the
 * full brand list. The presenter is built once for the fragment, on a store detail repository. It
 * is attached and asked to load each time the view is created, and detached when the view goes. An
 * empty answer hides the whole section.
 */
package com.torleria.view.store

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.StoreBrandBinding
import app.home.contract.BrandSectionView
import com.torleria.data.source.store.StoreSourceAPI
import com.torleria.domain.interactor.home.impl.StoreDetailRepository
import com.torleria.presenter.SchedulerProvider
import com.torleria.presenter.home.StoreBrandPresenter
import com.torleria.view.BaseFragment
import com.torleria.view.brand.list.BrandListFragment
import com.torleria.view.brand.list.BrandPagerAdapter
import com.torleria.view.brand.list.BrandSubListFragment
import com.torleria.view.extensions.hide
import com.torleria.view.extensions.show
import com.torleria.view.utils.addFragmentToStoreMainFromFragment
import com.torleria.viewmodel.home.BrandItemViewModel

/**
 * The home tab's brand section, written from its presenter and binding: the brands promoted on the home tab, a grid
 * page at a time, and the way to all the store's brands.
 */
class StoreBrandFragment : BaseFragment(), BrandSectionView {

    private var binding: StoreBrandBinding? = null

    /**
     * Lazy and held by the fragment, not the view, so the same presenter is detached in
     * onDestroyView and attached again in the next onViewCreated.
     */
    private val storeBrandPresenter by lazy {
        StoreBrandPresenter(requireContext(), SchedulerProvider.factory.create(), StoreDetailRepository(StoreSourceAPI(requireContext())))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = StoreBrandBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        binding = null
        storeBrandPresenter.detach()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The button goes through the presenter rather than opening the list itself.
        binding?.homeStoreBrandAllAccess?.setOnClickListener { storeBrandPresenter.showBrandList() }
        storeBrandPresenter.attach(this)
        storeBrandPresenter.loadStoreBrands()
    }

    override fun showFeaturedBrands(brands: List<BrandItemViewModel>) {
        // With no brands the section is hidden, and no empty pager is left behind.
        if (brands.isEmpty()) return hideSection()
        val pages = BrandPagerAdapter(this)
        // Each page holds at most PAGE_SIZE brands; for example, 14 brands give pages of 6, 6 and
        // 2.
        brands.chunked(PAGE_SIZE).forEach { pages.addFragment(BrandSubListFragment.newInstance(it, "Home")) }
        binding?.homeStoreBrandViewPager?.adapter = pages
        // The view is shown only after the pager has its pages.
        view?.show()
    }

    override fun showNewBrands(brands: List<BrandItemViewModel>) {
        // Opens the full brand list in the store main container under the list's own tag.
        addFragmentToStoreMainFromFragment(BrandListFragment.newInstance(), BrandListFragment.TAG)
    }

    override fun hideSection() {
        view?.hide()
    }

    companion object {
        const val TAG = "StoreBrandFragment"

        /** Three brands a row, two rows a page. */
        private const val PAGE_SIZE = 6
    }
}
