/*
 * Product list screen for one domain, built on AbstractProductListFragment. newInstance stores the
 * domain id, label and optional color in arguments, which lazy properties read back in
 * onViewCreated to style the toolbar. The fragment serves as its own list view. provideRequestVM
 * combines the domain id with the inherited filter, sort and price state into a
 * DomainSearchFilterViewModel, which createViewModel wraps in a ProductListPagedDataSource. Back
 * navigation either pops the back stack or adds HomeFragment.
 */
package com.torleria.view.product.list

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import cb.ProductListView
import com.torleria.R
import com.torleria.view.extensions.getBackArrowDrawable
import com.torleria.view.extensions.getColorFromFragment
import com.torleria.view.extensions.hide
import com.torleria.view.extensions.hideKeyboardFromActivity
import com.torleria.view.os.MainThreadExecutor
import com.torleria.view.search.autocompletion.SearchAutocompletion
import com.torleria.view.store.HomeFragment
import com.torleria.view.utils.addFragment
import app.product2.DomainSearchFilterViewModel
import app.product2.ProductListInput

class ProductListFragment :
    AbstractProductListFragment<ProductListPagedDataSource, ProductListView>() {
    /**
     * Read on first access; throws IllegalArgumentException if the argument is absent or not a
     * String, so a fragment created without newInstance fails when onViewCreated runs.
     */
    private val domainId: String by lazy {
        requireArguments().get(domainIdKey) as? String
            ?: throw IllegalArgumentException("$domainIdKey is missing or has the wrong type")
    }
    private val label: String by lazy {
        requireArguments().get(labelKey) as? String
            ?: throw IllegalArgumentException("$labelKey is missing or has the wrong type")
    }

    // 0 when no color was given
    private val domainColor: Int by lazy { requireArguments().getInt(domainColorKey) }

    /**
     * Removes the child fragment tagged "CardUserAccessFragment" if one is attached; with no such
     * fragment nothing happens.
     */
    private fun removeCardUserAccessFragment() {
        childFragmentManager.findFragmentByTag("CardUserAccessFragment")?.also {
            childFragmentManager.beginTransaction().remove(it).commit()
        }
    }

    /**
     * Configures the toolbar with the provided title and color scheme.
     * Sets up navigation and search-related UI elements.
     *
     * @param title The title to display in the toolbar.
     * @param color The color to apply to the toolbar and related UI elements, or 0 for none.
     */
    private fun setupToolbar(title: String, color: Int) {
        // If binding is null, the toolbar is left untouched and no click listeners are set.
        binding?.let { binding ->
            (requireActivity() as AppCompatActivity).apply {
                setSupportActionBar(binding.productListToolbar)
                supportActionBar?.setDisplayHomeAsUpEnabled(true)
                // A color of 0 keeps the action bar's default indicator and background, and only
                // the grey search icon is set.
                if (color != 0) {
                    supportActionBar?.setHomeAsUpIndicator(this.getBackArrowDrawable())
                    supportActionBar?.setBackgroundDrawable(ColorDrawable(color))
                }

                binding.productListTitle.text = title

                if (color != 0) {
                    binding.productListTitle.setTextColor(this@ProductListFragment.getColorFromFragment(R.color.white))
                    binding.productListToolbar.setBackgroundColor(color)
                    binding.productListTitle.background = ColorDrawable(color)
                    binding.searchIcon.background = ColorDrawable(color)
                    binding.searchIcon.setImageResource(R.drawable.ic_search_white_24dp)
                } else {
                    binding.searchIcon.setImageResource(R.drawable.ic_search_light_grey_24dp)
                }

                // Method references are used here, so the clicked View passed in is ignored by
                // both handlers.
                binding.productListToolbar.setNavigationOnClickListener(::onNavigationClick)
                binding.searchIcon.setOnClickListener(::onSearchClick)
            }
        }
    }

    /**
     * Handles navigation click events.
     * Navigates back to the previous screen or home fragment.
     *
     * @param view The view that was clicked.
     */
    private fun onNavigationClick(view: View) {
        navigateBack()
    }

    /**
     * Handles search icon click events.
     * Opens the search autocompletion screen.
     *
     * @param view The view that was clicked.
     */
    private fun onSearchClick(view: View) {
        addFragment(
            SearchAutocompletion.newInstance(),
            SearchAutocompletion.TAG
        )
    }

    override val shouldDisplaySearchButton: Boolean
        get() = true

    /**
     * Minimum and maximum prices are truncated by toInt, so for example 19.99 becomes 19.
     */
    override fun provideRequestVM(): ProductListInput {
        return DomainSearchFilterViewModel(
            domainId,
            activatedFilters,
            filterSort,
            onlyOnline = filterOnlyOnline,
            deliveryAvailable = deliveryAvailability,
            inStoreStockAvailability = inStoreStockAvailability,
            minPrice = priceRangeViewModel.minPrice.toInt(),
            maxPrice = priceRangeViewModel.maxPrice.toInt(),
            )
    }

    override fun createViewModel(searchInput: ProductListInput): ProductListPagedDataSource {
        // Each new search input creates a new paged data source that shares the inherited
        // searchProduct.
        return ProductListPagedDataSource(searchInput, MainThreadExecutor(),searchProduct)
    }

    /**
     * The fragment implements ProductListView itself, so the base class sends list callbacks back
     * here.
     */
    override fun createListView(): ProductListView = this

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is the first read of the lazy arguments, so missing arguments throw at this point.
        setupToolbar(label, domainColor)
        removeCardUserAccessFragment()
        view.hideKeyboardFromActivity(requireActivity())
        // hide() runs only when binding and brandDetailLayout are both non-null.
        binding?.brandDetailLayout?.let { it.hide() }
        setHasOptionsMenu(true)
    }

    /**
     * Navigates back in the fragment hierarchy.
     * If the back stack has enough entries, pops them to return to the desired screen.
     * Otherwise, navigates to the home fragment.
     */
    fun navigateBack() {
        // Throws if the fragment is not attached to a FragmentManager.
        val fm = fragmentManager!!
        // The range is computed once, so backStackEntryCount - 1 pops are requested. For example,
        // with 3 entries, i goes over 0..1, giving two pops and leaving one entry.
        if (fm.backStackEntryCount >= 2) {
            for (i in 0..(fm.backStackEntryCount - 2)) {
                fm.popBackStack()
            }
        } else {
            addFragment(HomeFragment.createInstance(), "HomeFragment")
        }
    }

    companion object {
        const val TAG = "ProductListFragment"
        /**
         * A null color is not written at all, so getInt returns its default of 0 and the toolbar
         * keeps its default styling.
         */
        fun newInstance(
            domainId: String,
            label: String,
            color: Int? = null
        ): ProductListFragment {
            return ProductListFragment().apply {
                arguments = Bundle().apply {
                    putString(domainIdKey, domainId)
                    putString(labelKey, label)
                    if (color != null) {
                        putInt(domainColorKey, color)
                    }
                }
            }
        }

        /**
         * These keys are shared by newInstance and the lazy readers, so renaming one requires
         * changing both sides.
         */
        private const val domainIdKey = "domainId"
        private const val labelKey = "label"
        private const val domainColorKey = "domainColor"
    }
}
