/*
 * Lists the store's brands in two three-column grids, one for brands with isProduct set and one
 * for the rest, both filtered by the search text. The lazily built presenter delivers the full
 * list through showBrands. That list is kept, so each keystroke refilters it without a reload. A
 * click on a brand in either grid logs an analytics event and adds that brand's detail page.
 */
package com.torleria.view.brand.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import app.databinding.StoreAllBrandBinding
import app.home.contract.BrandListView
import com.torleria.analytics.AnalyticsTracker
import com.torleria.data.source.store.StoreSourceAPI
import com.torleria.domain.interactor.home.impl.StoreDetailRepository
import com.torleria.presenter.SchedulerProvider
import com.torleria.presenter.brand.BrandListPresenter
import com.torleria.view.BaseFragment
import com.torleria.view.brand.detail.BrandDetailFragment
import com.torleria.view.extensions.hide
import com.torleria.view.extensions.show
import com.torleria.view.utils.addFragment
import com.torleria.view.utils.closeOnBack
import androidx.appcompat.widget.SearchView
import com.torleria.viewmodel.home.BrandItemViewModel

/**
 * All the store's brands, written from its presenter and binding: the partners apart, the brands in a grid, each
 * open brand leading to its page.
 */
class BrandListFragment : BaseFragment(), BrandListView {

    private var binding: StoreAllBrandBinding? = null

    /**
     * The presenter is lazy because it needs requireContext, which is valid only once the fragment
     * is attached. onViewCreated and onDestroyView both use this same instance.
     */
    private val brandListPresenter by lazy {
        BrandListPresenter(SchedulerProvider.factory.create(), StoreDetailRepository(StoreSourceAPI(requireContext())))
    }

    /**
     * The adapters are fragment fields, so they outlive each view and are handed to the new
     * recyclers on recreation. Both grids share one click handler.
     */
    private val brandAdapter = BrandItemAdapter(::onBrandClicked)
    private val partnerAdapter = BrandItemAdapter(::onBrandClicked)

    /**
     * Holds the unfiltered list from the last load. It is empty until the presenter answers, so a
     * search typed before then shows nothing.
     */
    private var brands: List<BrandItemViewModel> = emptyList()

    private fun onBrandClicked(brand: BrandItemViewModel) {
        AnalyticsTracker.getInstance().logContentEvent("select_content", brand.name, "", "Marque", "Toutes les marques")
        addFragment(BrandDetailFragment.newInstance(brand.brandCode), "BrandDetailFragment")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = StoreAllBrandBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        binding = null
        brandListPresenter.detach()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            closeOnBack(brandToolbar)
            // The search narrows the brands shown to those whose name holds what is typed.
            brandSearch.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                // Returning false leaves the submit to the search view's default handling, since
                // filtering has already run on each change.
                override fun onQueryTextSubmit(query: String) = false
                override fun onQueryTextChange(query: String): Boolean {
                    showBrands(brands, query)
                    return true
                }
            })
            brandRecycler.layoutManager = GridLayoutManager(requireContext(), 3)
            brandRecycler.adapter = brandAdapter
            partnerRecycler.layoutManager = GridLayoutManager(requireContext(), 3)
            partnerRecycler.adapter = partnerAdapter
        }
        // The presenter is attached after both grids have their adapters, so the first answer
        // finds them ready.
        brandListPresenter.attach(this)
        brandListPresenter.loadBrands()
    }

    override fun showBrands(brands: List<BrandItemViewModel>) {
        this.brands = brands
        // The list is refiltered with whatever text is already typed, so a load that arrives after
        // the customer started searching still honours the query.
        showBrands(brands, binding?.brandSearch?.query?.toString().orEmpty())
    }

    private fun showBrands(brands: List<BrandItemViewModel>, query: String) {
        // The partners come first in the list, apart from the brands whose products the store sells.
        val (products, partners) = brands.filter { it.name.contains(query.trim(), ignoreCase = true) }.partition { it.isProduct }
        brandAdapter.submitList(products)
        partnerAdapter.submitList(partners)
        // With an empty query every name matches. As an example, the query "ab" over Abc
        // (product), Xab (partner) and Zed (product) gives products [Abc] and partners [Xab], so
        // the partner block shows and the empty view hides. A query that matches only partners
        // still shows the empty view, because it follows the product grid alone.
        binding?.partnerGroup?.apply { if (partners.isEmpty()) hide() else show() }
        binding?.emptyView?.apply { if (products.isEmpty()) show() else hide() }
    }

    override fun showEmptyState6() {
        // Shows the empty view without touching the grids or the kept list.
        binding?.emptyView?.show()
    }

    companion object {
        const val TAG = "BrandListFragment"

        fun newInstance() = BrandListFragment()
    }
}
