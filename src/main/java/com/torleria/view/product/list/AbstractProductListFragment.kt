/*
 * Base fragment that shows a paged, filterable and sortable product list. Subclasses supply the
 * request input, the paged data source built from it and the list view type. The fragment
 * implements ProductListView and passes itself to the data source factory, so count, filter and
 * no-result display calls land back here. loadProducts feeds pages into productAdapter. Filter and
 * sort screens return their choices as fragment results, which update the filter fields and
 * trigger a fresh load. Comparator selection is shared through an activity-scoped
 * ComparatorViewModel.
 */
package com.torleria.view.product.list

import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.paging.PagedList
import androidx.paging.RxPagedListBuilder
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.zxing.integration.android.IntentIntegrator
import com.torleria.R
import com.torleria.analytics.AnalyticsTracker
import com.torleria.analytics.FragmentAnalyticsHelper
import com.torleria.data.source.product.ProductSourceAPI
import com.torleria.presenter.SchedulerProvider
import com.torleria.view.BaseFragment
import com.torleria.view.comparator.ComparatorViewModel
import com.torleria.view.extensions.createRoomvoIntent
import com.torleria.view.extensions.getColorCompat
import com.torleria.view.extensions.getDrawableCompat
import com.torleria.view.extensions.hide
import com.torleria.view.extensions.setStartDrawable
import com.torleria.view.extensions.setHideKeyboardOnTouch
import com.torleria.view.extensions.show
import com.torleria.view.instaply.InstaplyCapabilities
import com.torleria.view.product.detail.ProductDetailFragment
import com.torleria.view.scan.ScanActivity
import com.torleria.view.search.AddSearchProductToCartFragment
import com.torleria.view.search.SearchFilterFragment
import com.torleria.view.search.SortByBottomSheet
import com.torleria.view.search.SortOrder
import com.torleria.view.store.HomeActivity
import com.torleria.view.store.StoreProvider
import com.torleria.view.utils.addFragmentFromFragment
import com.torleria.view.utils.addFragmentToStoreMainFromFragment
import com.torleria.viewmodel.product.AddProductToCartViewModel
import com.torleria.viewmodel.search.FilterAvailabilityViewModel
import com.torleria.viewmodel.search.PriceRangeViewModel
import com.torleria.viewmodel.search.SearchFilterViewModel
import cb.ProductListView
import app.databinding.ProductListBinding
import app.model.SurfaceType
import app.model.Screen
import app.model.Screen2
import io.reactivex.BackpressureStrategy
import io.reactivex.disposables.CompositeDisposable
import app.search2.SearchProductViewModel
import app.options.ProductApi
import app.search.ProductListRepositoryImpl
import app.product2.DomainSearchFilterViewModel
import app.product2.ProductListInput
import app.product2.QuerySearchFilterViewModel

/**
 * S is the paged data source created for each request input, and V is the view type it reports to.
 * loadProducts casts this fragment to V, so every subclass must also implement V.
 */
abstract class AbstractProductListFragment<S : AbstractProductPagedDataSource<V>, V : ProductListView> :
    BaseFragment(),
    ProductListView, InstaplyCapabilities {

    /**
     * FILTER_REQUEST is the fragment result key listened for in registerFilterResultListener.
     * FILTER_ITEM_REQUEST is the bundle key of the chosen filter list. FILTER_REQUEST_CODE is only
     * given to setTargetFragment in onFilterClick.
     */
    companion object {
        const val FILTER_REQUEST = "request_filter"
        const val FILTER_REQUEST_CODE = 1805071158
        const val FILTER_ITEM_REQUEST = "request_filter_item"
    }

    /**
     * Non-null only between onCreateView and onDestroyView. Every access uses safe calls, so
     * callbacks that arrive after the view is destroyed do nothing.
     */
    protected var binding: ProductListBinding? = null

    /**
     * Null means no filter has been chosen yet, and resetFilters sets it back to null. A filter
     * result without a filter list keeps the previous value.
     */
    protected var activatedFilters: List<SearchFilterViewModel>? = null
    /**
     * The sort value handed to SortByBottomSheet. It is replaced by a SortOrder value when a sort
     * result arrives, and resetFilters restores this same initial number.
     */
    protected var filterSort = 1805091622
    /**
     * These three flags are copied from filterAvailabilityViewModel on each filter result and
     * overwritten again in applyFilters.
     */
    protected var filterOnlyOnline = false
    protected var inStoreStockAvailability = false
    protected var deliveryAvailability = false
    /**
     * Replaced only when a filter result bundle carries "price_range"; otherwise the previous
     * range is kept.
     */
    protected var priceRangeViewModel = PriceRangeViewModel()
    /**
     * Falls back to a default instance whenever a filter result lacks "filterOnline". Its
     * activeCount feeds updateFilterCount.
     */
    private var filterAvailabilityViewModel = FilterAvailabilityViewModel()

    /**
     * Reassigned on every loadProducts call. onDestroyView checks isInitialized before disposing
     * its data source.
     */
    private lateinit var dataSourceFactory: ProductListDataSourceFactory<V>
    /**
     * Read only once, when the lazy adapter is built, so overriding it must not depend on state
     * that changes later.
     */
    open val displayAddToCart: Boolean = true

    /**
     * Lazy because requireContext only works once the fragment is attached.
     */
    protected val searchProduct: ProductApi by lazy {
        ProductListRepositoryImpl(ProductSourceAPI(requireContext()))
    }

    override val screenTag: Screen? = Screen(Screen2.SCREEN_LIST_PRODUCTS)

    override fun isSelectable(): Boolean = true

    /**
     * Called by the data source factory with the input returned by provideRequestVM, to build a
     * new paged data source.
     */
    abstract fun createViewModel(searchInput: ProductListInput): S
    abstract fun createListView(): V

    /**
     * Passed as a function reference, so it can be called many times; showFilters also calls it
     * several times, so it should return the current input each time.
     */
    abstract fun provideRequestVM(): ProductListInput

    /**
     * Read in onViewCreated to show or hide the search icon.
     */
    abstract val shouldDisplaySearchButton: Boolean

    /**
     * The host activity must implement StoreProvider, because the cast throws otherwise.
     */
    private val userMode by lazy {
        (requireActivity() as StoreProvider).store
    }

    /**
     * Built once per fragment instance, so the same adapter is reattached each time the view is
     * recreated. Its row callbacks are method references to this fragment.
     */
    private val productAdapter by lazy {
        ProductListAdapter(
            userMode.isCompact(),
            this::goToProductDetail,
            this::addToCart,
            this::checkIsInComparator,
            this::addToComparator,
            this::removeFromComparator,
            displayAddToCart,
            this::roomvoClick
        )
    }
    /**
     * Scoped to the activity, so the selected product ids are shared with other fragments in the
     * same activity.
     */
    private val comparatorVM by lazy {
        ViewModelProvider(requireActivity()).get(ComparatorViewModel::class.java)
    }
    /**
     * Cleared rather than disposed in onDestroyView, so it stays usable when the view is created
     * again.
     */
    private val disposables = CompositeDisposable()
    /**
     * Copies the row's product into the model for the add-to-cart sheet. salesUnity falls back to
     * storageUnity and then to an empty string, so the sheet never receives null there. The three
     * positional nulls fill the constructor slots between isTintable and from.
     */
    private fun addToCart(product: SearchProductViewModel) {
        val sheet = AddProductToCartViewModel(
            id = product.id,
            name = product.name,
            priceHT = product.priceHT,
            isOnlyBuyableInStore = product.isOnlyBuyableInStore,
            isBuyableInStore = product.isBuyableInStore,
            isDeliverable = product.isDeliverable,
            salesUnity = product.salesUnity ?: product.storageUnity ?: "",
            commercialUnity = product.commercialUnity,
            commercialFactor = product.commercialFactor,
            storageUnity = product.storageUnity ?: "",
            conversionFactor = product.conversionFactor,
            isTintable = product.isTintable,
            null,
            null,
            null,
            from = "product_list",
            isVariant = product.isVariant,
            variantSort = product.variantSort,
            variantCode = product.variantCode,
            categoryId = product.categoryID,
            brand = product.brand,
            brandCode = product.brandCode,
            // Value of the variant matching this product, if any.
            variantValue = product.variantProduct?.firstOrNull { it.productID.toString() == product.id }?.value
        )
        // Shown in the parent fragment manager so the sheet sits above this list.
        AddSearchProductToCartFragment.newInstance(sheet).show(parentFragmentManager, "AddSearchProductToCartFragment")
    }

    private fun goToProductDetail(product: SearchProductViewModel) {
        // Takes the last fragment in the parent manager as the current screen for the analytics
        // screen name.
        val currentFragment = parentFragmentManager.fragments[parentFragmentManager.fragments.lastIndex]
        AnalyticsTracker.getInstance().logProductDetailEvent(
            "select_item",
            product.id,
            product.name,
            "Liste",
            FragmentAnalyticsHelper.screenNameOf(currentFragment)
        )
        // Opens the detail screen with the tag "SearchFilterFragment", unlike showProductDetail,
        // which uses "ProductDetailFragment".
        addFragmentToStoreMainFromFragment(ProductDetailFragment.newInstance(product.id), "SearchFilterFragment")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is kept in a field so the other methods can reach the views.
        binding = ProductListBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    /**
     * Disposes the current data source and clears all subscriptions, so no page is submitted to
     * the adapter after the view is gone. The binding is then dropped.
     */
    override fun onDestroyView() {
        if (::dataSourceFactory.isInitialized) {
            dataSourceFactory.dataSource?.dispose()
        }
        disposables.clear()
        binding = null
        super.onDestroyView()
    }

    /**
     * Subclasses that override this must call super. It attaches the adapter before loadProducts
     * starts the first load and registers the filter and sort listeners.
     */
    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        loadProducts()
        view.setHideKeyboardOnTouch()

        // Redraws every row when the comparator selection changes, so each row's
        // checkIsInComparator check is evaluated again.
        comparatorVM.selectedProductIds.observe(viewLifecycleOwner,
            Observer {
                productAdapter.notifyDataSetChanged()
            })

        registerFilterResultListener()

        showFilterAccess(shouldDisplaySearchButton)

        // Starts a barcode scan in ScanActivity; the result comes back in onActivityResult.
        binding?.searchWidget?.scanProductButton?.setOnClickListener {
            IntentIntegrator.forSupportFragment(this)
                .setOrientationLocked(true)
                .setPrompt(getString(R.string.scan_in_app_message))
                .setCaptureActivity(ScanActivity::class.java)
                .initiateScan()
        }
    }

    private fun showFilterAccess(display: Boolean) {
        if (display)
            binding?.searchIcon?.show()
        else
            binding?.searchIcon?.hide()
    }

    /**
     * Handles the result of the filter screen. For example, a bundle holding two filters but no
     * "price_range" or "filterOnline" replaces activatedFilters, keeps the old price range and
     * resets the three availability flags to the defaults of a fresh FilterAvailabilityViewModel.
     * It then reloads through applyFilters.
     */
    private fun registerFilterResultListener() {
        setFragmentResultListener(FILTER_REQUEST) { _, bundle ->
            activatedFilters =
                if (bundle.getParcelableArrayList<Parcelable>(FILTER_ITEM_REQUEST) != null) {
                    bundle.getParcelableArrayList<Parcelable>(FILTER_ITEM_REQUEST)!!
                        .map { it as SearchFilterViewModel }
                } else activatedFilters

            priceRangeViewModel =
                if (bundle.getParcelable<Parcelable>("price_range") != null) {
                    bundle.getParcelable<Parcelable>("price_range")!! as PriceRangeViewModel
                } else priceRangeViewModel

            filterAvailabilityViewModel =
                bundle.getParcelable<FilterAvailabilityViewModel>("filterOnline")
                    ?: FilterAvailabilityViewModel()
            filterOnlyOnline = filterAvailabilityViewModel.isOnline
            inStoreStockAvailability = filterAvailabilityViewModel.isInStoreStock
            deliveryAvailability = filterAvailabilityViewModel.isDeliveryAvailable
            // A null list and an empty list both go to applyFilters as an empty list, so
            // applyFilters never receives null.
            if (activatedFilters.isNullOrEmpty()) applyFilters(
                emptyList(),
                filterSort,
                filterOnlyOnline,
                inStoreStockAvailability,
                deliveryAvailability
            )
            else activatedFilters?.let {
                applyFilters(
                    it,
                    filterSort,
                    filterOnlyOnline,
                    inStoreStockAvailability,
                    deliveryAvailability
                )
            }
        }
    }

    private fun setupRecyclerView() {
        binding?.productFilter?.filterButton?.setStartDrawable(requireContext().getDrawableCompat(R.drawable.ic_tune_white_24dp))

        // Turns off the user's pull gesture. The spinner is driven only through isRefreshing in
        // setEnabled.
        binding?.searchProductListLoadingView?.isEnabled = false

        val layoutManager = LinearLayoutManager(requireContext())

        binding?.searchResultRecycler?.run {
            this.layoutManager = layoutManager
            addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
            adapter = productAdapter
            // Hides the result count once the list is scrolled.
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // The count shows again as soon as position 0 is the first visible item.
                    if (layoutManager.findFirstVisibleItemPosition() > 0)
                        binding?.productFilter?.searchResultNumber?.hide()
                    else
                        binding?.productFilter?.searchResultNumber?.show()
                }
            })
        }

        // When a new list inserts items starting at position 0, as the first page after a reload
        // does, the list jumps back to the top.
        productAdapter.registerAdapterDataObserver(object :
            RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                if (positionStart == 0)
                    binding?.searchResultRecycler?.scrollToPosition(0)
            }
        })

        // The bundle holds an index into SortOrder.values(). For example, 2 stores
        // SortOrder.values()[2].value in filterSort, and the list is then reloaded with it.
        setFragmentResultListener("sort") { _, bundle ->
            filterSort = SortOrder.values()[(bundle["sortBundleKey"] as Int)].value
            loadProducts()
        }
    }

    /**
     * Builds a new data source factory and paged flowable on every call. Pages of 20 items load on
     * the io scheduler, with no placeholders and a prefetch distance of 2. They are delivered on
     * the main thread, and LATEST keeps only the newest list if the adapter falls behind.
     */
    private fun loadProducts() {
        AnalyticsTracker.getInstance().logTag(Screen(Screen2.SCREEN_SEARCH_PRODUCT_LIST))

        // Because of type erasure the cast is not checked here, so a fragment that does not
        // implement V fails later, where the data source uses it.
        @Suppress("UNCHECKED_CAST")
        val factory = ProductListDataSourceFactory(this as V, ::provideRequestVM) {
            createViewModel(it)
        }
        dataSourceFactory = factory

        disposables.add(
            RxPagedListBuilder(
                factory,
                PagedList.Config.Builder().setEnablePlaceholders(false).setPageSize(20)
                    .setPrefetchDistance(2).build()
            )
                .setFetchScheduler(SchedulerProvider.getInstance().io())
                .setNotifyScheduler(SchedulerProvider.getInstance().mainThread())
                .buildFlowable(BackpressureStrategy.LATEST)
                .subscribe {
                    productAdapter.submitList(it)
                }
        )
    }

    /**
     * Stores the sort and availability arguments in the fields, then keeps clones of the filters
     * holding only their selected items, so the caller's objects stay unchanged. For example, a
     * filter with item A selected and item B not selected is stored as a clone holding only A. A
     * filter whose items are null keeps null. It finishes by reloading the list.
     */
    private fun applyFilters(
        searchFilterList: List<SearchFilterViewModel>,
        filterSort: Int,
        onlyOnline: Boolean,
        onlyInStore: Boolean,
        deliveryAvailability: Boolean
    ) {
        this.filterSort = filterSort
        filterOnlyOnline = onlyOnline
        inStoreStockAvailability = onlyInStore
        this.deliveryAvailability = deliveryAvailability
        // Keeps only the selected items of each filter.
        activatedFilters = searchFilterList.map { filter ->
            filter.clone().apply {
                items = filter.items?.filter { it.isSelected }?.toMutableList()
            }
        }
        loadProducts()
    }

    /**
     * Resets the filter state without reloading. priceRangeViewModel and
     * filterAvailabilityViewModel are left as they are, so callers must load the products
     * themselves.
     */
    protected fun resetFilters() {
        activatedFilters = null
        filterSort = 1805091622
        filterOnlyOnline = false
        inStoreStockAvailability = false
        deliveryAvailability = false
    }

    /**
     * Displays suggestion for products research.
     * @param keywords : search keywords.
     * @param suggestion suggestion for these keywords.
     */
    override fun showSearchNoResults(keywords: String, suggestion: String) {
        // The suggestion is searched only after the end of the keywords, so a suggestion that
        // contains the keywords is not matched at the keywords' position. For example, if the
        // message were "No results for shoe. Did you mean shoes?", the keywords span 15 to 19, the
        // suggestion spans 34 to 39, and the bold ranges are [0,15), [19,34) and [39,40).
        val noResultMessage = getString(R.string.searchNoResultMessage, keywords, suggestion)
        val firstKeywordIndex = noResultMessage.indexOf(keywords)
        val secondKeywordIndex = noResultMessage.indexOf(suggestion, startIndex = firstKeywordIndex + keywords.length)
        val firstKeywordEnding = keywords.length + firstKeywordIndex
        val secondKeywordEnding = suggestion.length + secondKeywordIndex

        // Sets the clickable suggestion.
        val clickableSuggestion = object : ClickableSpan() {

            // Reopens HomeActivity with the suggestion as the data URI of the custom action.
            override fun onClick(widget: View) {
                Intent(
                    "com.torleria.INTENT_SUGGESTION",
                    Uri.parse(suggestion),
                    context,
                    HomeActivity::class.java
                )
                    .also { startActivity(it) }
            }

            // Removes the underline; the colour comes from the separate ForegroundColorSpan below.
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }

        // When the store mode is not enabled, the suggestion is also handed to the child fragment
        // with this tag.
        if (!userMode.isEnabled) {
            val suggestionFeature =
                childFragmentManager.findFragmentByTag("SearchProductSuggestionFragment")
            (suggestionFeature as SearchProductSuggestionFragment).updateSuggestion(suggestion)
        }

        binding?.noResultSuggestionText?.run {
            // Without LinkMovementMethod the ClickableSpan would not receive taps.
            movementMethod = LinkMovementMethod.getInstance()

            SpannableString(noResultMessage).apply {
                setSpan( // Bold text before the keywords.
                    StyleSpan(Typeface.BOLD),
                    0,
                    firstKeywordIndex,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                setSpan( // Bold text between the keywords and the suggestion.
                    StyleSpan(Typeface.BOLD),
                    firstKeywordEnding,
                    secondKeywordIndex,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                setSpan( // Bold last part of the sentence.
                    StyleSpan(Typeface.BOLD),
                    secondKeywordEnding,
                    noResultMessage.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                setSpan( // Make suggestion clickable.
                    clickableSuggestion,
                    secondKeywordIndex,
                    secondKeywordEnding,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                setSpan( // Highlights the clickable suggestion.
                    ForegroundColorSpan(requireContext().getColorCompat(R.color.colorPrimary)),
                    secondKeywordIndex,
                    secondKeywordEnding,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                text = this
            }
        }
    }

    /**
     * Only the text before the keywords is bolded. The no-results screen is then logged.
     */
    override fun showNoResults(keywords: String) {
        val noResultMessage = getString(R.string.searchNoResultWithoutSuggestion, keywords)
        val firstKeywordIndex = noResultMessage.indexOf(keywords)

        binding?.noResultSuggestionText?.run {

            SpannableString(noResultMessage)
                .apply {
                    setSpan( // Bold text before the search keywords.
                        StyleSpan(Typeface.BOLD),
                        0,
                        firstKeywordIndex,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    text = this
                }
        }

        AnalyticsTracker.getInstance().logTag(Screen(Screen2.SCREEN_SEARCH_WITH_NO_RESULTS))
    }

    /**
     * Subclasses that override this must call super. The colour span covers as many leading
     * characters as the count has digits, so it matches the number only when the formatted string
     * starts with it; for 125 the span is [0,3). The count is also logged as a search event.
     */
    @CallSuper
    override fun showResultCount(countProduct: Int) {
        binding?.productFilter?.run {
            searchResultNumber.text =
                SpannableString(getString(R.string.searchResultNumber, countProduct.toString())).apply {
                    setSpan(
                        ForegroundColorSpan(requireContext().getColorCompat(R.color.colorPrimary)),
                        0,
                        countProduct.toString().length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
        }

        AnalyticsTracker.getInstance().logEventWithValue("search", "", countProduct)
    }

    /**
     * Shows either the result list or the no-result container, never both at once.
     */
    override fun setProductListVisible(display: Boolean) {
        if (display) {
            binding?.searchResultRecycler?.show()
            binding?.noResultContainer?.hide()
        } else {
            binding?.searchResultRecycler?.hide()
            binding?.noResultContainer?.show()
        }
    }

    override fun displayFilters(canDisplayFilters: Boolean) {
        if (canDisplayFilters)
            binding?.productFilter?.container?.show()
        else
            binding?.productFilter?.container?.hide()
    }

    /**
     * The parameter is a loading flag, despite the method name; it only drives the refresh
     * spinner.
     */
    override fun setEnabled(loading: Boolean) {
        binding?.searchProductListLoadingView?.isRefreshing = loading
    }

    override fun showError(localizedMessage: String) {
    }

    override fun showProductDetail(productID: String) {
        addFragmentToStoreMainFromFragment(ProductDetailFragment.newInstance(productID), "ProductDetailFragment")
    }

    /**
     * Pushes clones of the filters to an open filter screen, if one is found. It then hides the
     * filter the request already fixes: "brand.raw" for a query input that has a category code,
     * and "domain" for a domain input. The filter button captures this reduced list and
     * productCount, and the count is also published as the "productCount" fragment result.
     */
    override fun showFilters(
        filters: List<SearchFilterViewModel>,
        currentFilterSort: Int,
        onlyOnline: Boolean,
        productCount: Int
    ) {
        (fragmentManager?.findFragmentByTag("SearchFilterFragment") as? SearchFilterFragment)?.run {
            updateFilters(filters.map { it.clone() })
        }

        // Hides the filter already fixed by the request.
        val filterList = when {
            provideRequestVM() is QuerySearchFilterViewModel -> {
                if ((provideRequestVM() as QuerySearchFilterViewModel).categoryCode != null) {
                    filters.filter {
                        it.id != "brand.raw"
                    }
                } else filters
            }
            provideRequestVM() is DomainSearchFilterViewModel -> {
                filters.filter { it.id != "domain" }
            }
            else -> filters
        }

        binding?.productFilter?.filterButton?.setOnClickListener {
            onFilterClick(filterList, productCount, it)
        }

        setFragmentResult("productCount", bundleOf("PRODUCT_COUNT_KEY" to productCount))

        binding?.productFilter?.sortByButton?.setOnClickListener {
            onSortClick(it)
        }
    }

    /**
     * Availability choices count as one extra filter. For example, two selected filters plus an
     * active availability show the plural text with 3; zero of both shows the plain access text.
     */
    override fun updateFilterCount(selectedFilterCount: Int) {
        when {
            (selectedFilterCount == 0) && (filterAvailabilityViewModel.activeCount == 0) -> {
                binding?.productFilter?.filterButton?.text = getString(R.string.searchProductFilterAccess)
            }
            (filterAvailabilityViewModel.activeCount != 0) -> binding?.productFilter?.filterButton?.text =
                getString(R.string.searchProductFilterAccessPlurals, selectedFilterCount + 1)
            else -> binding?.productFilter?.filterButton?.text =
                getString(R.string.searchProductFilterAccessPlurals, selectedFilterCount)
        }
    }

    /**
     * Invalidating the current data source makes the paging builder ask the factory for a new one
     * and emit a fresh list.
     */
    protected fun refreshPagedList() {
        productAdapter.currentList?.dataSource?.invalidate()
    }

    /**
     * parseActivityResult returns null for unrelated request codes, which are then passed to
     * super. A result with no contents, such as a cancelled scan, does nothing. A scanned code is
     * sent to HomeActivity as the data URI, with its format as an extra.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        IntentIntegrator.parseActivityResult(requestCode, resultCode, data)?.run {
            if (contents != null) {
                with(
                    Intent(
                        "android.intent.action.MEDIA_SCANNER_FINISHED",
                        Uri.parse(contents),
                        requireContext(),
                        HomeActivity::class.java
                    )
                ) {
                    putExtra("com.torleria.SCAN_FORMAT", formatName)
                    startActivity(this)
                }
            }
        } ?: super.onActivityResult(requestCode, resultCode, data)

    }

    /**
     * Clones the filters so that edits in the filter screen do not change this list's copies. The
     * product count is then published for that screen.
     */
    private fun onFilterClick(filters: List<SearchFilterViewModel>, itemCount: Int, view: View) {
        val filtersClone = filters.map { it.clone() }
        SearchFilterFragment.newInstance(
            filtersClone,
            filterAvailabilityViewModel
        ).apply {
            setTargetFragment(
                this@AbstractProductListFragment,
                FILTER_REQUEST_CODE
            )
        }.also {
            addFragmentFromFragment(it, "SearchFilterFragment")
        }

        setFragmentResult("productCount", bundleOf("PRODUCT_COUNT_KEY" to itemCount))
    }

    /**
     * The current sort is passed to the sheet; the chosen sort comes back through the "sort"
     * result listener.
     */
    private fun onSortClick(view: View) {
        SortByBottomSheet
            .newInstance(filterSort)
            .show(
                requireFragmentManager(),
                "SortByFragment"
            )
    }

    /**
     * Logs the comparator event, then returns whatever ComparatorViewModel.addProduct reports.
     */
    private fun addToComparator(productId: String): Boolean {
        val currentFragment = parentFragmentManager.fragments[parentFragmentManager.fragments.lastIndex]
        AnalyticsTracker.getInstance().logCartEvent(
            "ajout_au_comparateur",
            mapOf(productId to 1),
            "Comparateur",
            FragmentAnalyticsHelper.screenNameOf(currentFragment)
        )
        return comparatorVM.addProduct(productId)
    }

    private fun checkIsInComparator(productId: String): Boolean {
        // Returns false while the selection LiveData has no value yet.
        return comparatorVM.selectedProductIds.value?.contains(productId) ?: false
    }

    private fun removeFromComparator(productId: String) {
        comparatorVM.removeProduct(productId)
    }

    /**
     * FLOOR and WALL each map to a fixed surface code, and every other type passes null to
     * createRoomvoIntent.
     */
    private fun roomvoClick(productId: String, roomvoType: SurfaceType) {
        val surface = when (roomvoType) {
            SurfaceType.FLOOR -> 1
            SurfaceType.WALL -> 5
            else -> null
        }
        startActivity(createRoomvoIntent(requireContext(), productId, surface))
    }

}
