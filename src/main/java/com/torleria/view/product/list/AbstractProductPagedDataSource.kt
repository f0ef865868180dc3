/*
 * Supplies product search results to a paged list, using an item offset as the page key. Each load
 * calls search, which subscribes to ProductApi.getProducts and keeps the subscription in a
 * CompositeDisposable. Each result is mapped to SearchProductViewModel items and handed to the
 * paging callback, and its sort and online flag are stored. View updates run through
 * uiThreadExecutor. The view is enabled while a request runs and disabled when it ends, whether it
 * succeeded or failed. Every view call is null-safe, so results that arrive after detach update no
 * view.
 */
package com.torleria.view.product.list

import androidx.paging.PageKeyedDataSource
import app.model.Filter2
import app.model.ProductListQuery
import app.model.ProductListState
import app.model.ProductSortOrder
import app.options.ProductApi
import app.product2.ProductListInput
import app.product2.QuerySearchFilterViewModel
import app.product2.toProductRequest
import app.search2.toViewModel
import app.search2.SearchProductViewModel
import app.home.contract.AuthView
import app.message.view.MessageView
import cb.ProductListView
import contract.SearchResultView
import com.torleria.presenter.ViewPresenter
import com.torleria.viewmodel.search.SearchFilterItemViewModel
import com.torleria.viewmodel.search.SearchFilterViewModel
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.Executor

abstract class AbstractProductPagedDataSource<V : ProductListView>(
    private val loadInput: ProductListInput,
    private val uiThreadExecutor: Executor,
    protected val searchProduct: ProductApi
) : PageKeyedDataSource<Int, SearchProductViewModel>(), ViewPresenter<V> {

    /**
     * Set by attach and cleared by detach.
     */
    private var view: V? = null
    /**
     * Every getProducts subscription goes here. After dispose, RxJava disposes any subscription
     * added later straight away, so loads that start after detach or dispose are cancelled at
     * once.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Computed once from the input filters. If this count is above zero, an empty result shows the
     * normal list and filters instead of the empty view.
     */
    private val countSelectedFilter = (loadInput.filters ?: emptyList()).countSelectedItems()
    private var sortOrder = ProductSortOrder.DEFAULT
    /**
     * Cleared after an initial load whose totalCount is below 20. From then on, loadAfter returns
     * without calling its callback.
     */
    open var canLoadMore: Boolean = true
    /**
     * Starts as the input filters and is replaced by buildFilters after each initial load.
     * buildFilters also reads it to carry selections over.
     */
    private var filterList = loadInput.filters ?: emptyList()
    private var onlyOnline = false

    open val showEmptyViewWhenNoSearchResult: Boolean = true
    open val hasLoadMore: Boolean = true

    fun dispose() = compositeDisposable.dispose()

    final override fun attach(view: V) {
        this.view = view
    }

    final override fun detach() {
        // Cancels every running search. Later searches on this instance are cancelled as soon as
        // they subscribe.
        compositeDisposable.dispose()
        view = null
    }

    final override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, SearchProductViewModel>
    ) {
        uiThreadExecutor.execute {
            view?.setEnabled(true)
        }

        // Asks for offset 0. The callback passes no previous key and uses the item count as the
        // next key, so 20 items lead to loadAfter with key 20.
        search(loadInput, 0, { productListState ->
            val items = productListState.productList.mapIndexed { index, p -> toViewModel(p, index) }
            callback.onResult(items, null, items.size)
            sortOrder = productListState.sort
            onlyOnline = productListState.onlyOnline

            uiThreadExecutor.execute {
                view?.setEnabled(false)
                // buildFilters reads the old filterList before it is reassigned, so this has to
                // run before the count below.
                filterList = buildFilters(productListState.filterList)
                val size = filterList.countSelectedItems()
                if (items.isEmpty() && showEmptyViewWhenNoSearchResult && countSelectedFilter == 0) {
                    // empty result while no filter of the input is selected
                    view?.setProductListVisible(false)
                    view?.displayFilters(false)
                    val selectedFilterValueAlias = productListState.appliedFilter?.value ?: ""
                    val selectedFilterLabel = (loadInput as? QuerySearchFilterViewModel)?.query
                    // With query "shoes" and applied value "boots", this calls
                    // showSearchNoResults("shoes", "boots"). A blank or equal value falls through
                    // to showNoResults, which is called only when the input is a
                    // QuerySearchFilterViewModel.
                    if (selectedFilterLabel != selectedFilterValueAlias && !selectedFilterValueAlias.isBlank()) {
                        view?.showSearchNoResults(selectedFilterLabel ?: "", selectedFilterValueAlias)
                    } else if (selectedFilterLabel != null) {
                        view?.showNoResults(selectedFilterLabel)
                    }
                } else {
                    // small result sets stop loadAfter
                    if (productListState.totalCount < 20) canLoadMore = false
                    // A single hit on a search result screen opens that product's detail.
                    if (productListState.totalCount == 1 && view is SearchResultView) {
                        view?.showProductDetail(productListState.productList.first().id)
                    }
                    view?.displayFilters(hasLoadMore)
                    view?.setProductListVisible(true)
                    view?.showResultCount(productListState.totalCount)
                    view?.updateFilterCount(size)
                    view?.showFilters(filterList, sortOrder.value, onlyOnline, productListState.totalCount)
                    if (productListState is ProductListQuery && view is MessageView) {
                        (view as MessageView).showMessage(productListState.reference)
                    }
                    if (view is AuthView) {
                        view?.showFilters(filterList, sortOrder.value, onlyOnline, productListState.totalCount)
                    }
                }
            }
        }, {
            // On failure only the view is disabled. The paging callback is never called for this
            // load.
            uiThreadExecutor.execute {
                view?.setEnabled(false)
            }
        })
    }

    final override fun loadAfter(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, SearchProductViewModel>
    ) {
        // When canLoadMore is false, no request is made and the callback is not called.
        if (canLoadMore) {
            uiThreadExecutor.execute {
                view?.setEnabled(true)
            }

            search(loadInput, params.key, { productListState ->
                val items = productListState.productList.mapIndexed { index, p -> toViewModel(p, index) }
                // The next key moves on by the number of items received, for example key 20 with
                // 20 items gives 40.
                callback.onResult(items, params.key + items.size)
                sortOrder = productListState.sort
                onlyOnline = productListState.onlyOnline

                uiThreadExecutor.execute { view?.setEnabled(false) }
            }, {
                uiThreadExecutor.execute { view?.setEnabled(false) }
            })
        }
    }

    final override fun loadBefore(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, SearchProductViewModel>
    ) {
        uiThreadExecutor.execute {
            view?.setEnabled(true)
        }

        // Here searchProduct is the lambda's ProductListState, which hides the ProductApi property
        // of the same name.
        search(loadInput, params.key, { searchProduct ->
            val key = params.key - params.requestedLoadSize
            // Steps back by the requested size, for example key 40 with size 20 gives 20. Key 10
            // with size 20 gives null, which ends backward loading.
            val nextKey = if (params.key >= params.requestedLoadSize) key else null
            val items = searchProduct.productList.mapIndexed { index, p -> toViewModel(p, index) }
            callback.onResult(items, nextKey)
            sortOrder = searchProduct.sort
            onlyOnline = searchProduct.onlyOnline

            uiThreadExecutor.execute { view?.setEnabled(false) }
        }, {
            uiThreadExecutor.execute { view?.setEnabled(false) }
        })
    }

    /**
     * Groups with null items are skipped. Selected items are counted across all the remaining
     * groups.
     */
    private fun List<SearchFilterViewModel>.countSelectedItems() =
        filter { f -> f.items != null }.flatMap { f -> f.items!! }.filter { f -> f.isSelected }.count()

    /**
     * Rebuilds the filter groups from the server, dropping the excluded groups. An item keeps its
     * selection when the current filterList has the same group id and item key. New items start
     * unselected, and a null filterItems stays null.
     */
    private fun buildFilters(filters: List<Filter2>): List<SearchFilterViewModel> {
        // groups that are never offered as filters
        val excludedGroups = listOf("attr_dop", "attr_doc", "attr_fds", "attr_fr", "attr_lienvideo")
        return filters.filterNot { f -> excludedGroups.contains(f.idGroup) }
            .map { filter ->
                val firstOrNull = filterList.firstOrNull { f -> f.id == filter.idGroup }
                val filterItems = filter.filterItems?.map { filterItem ->
                    val st = firstOrNull?.items?.firstOrNull { f -> f.id == filterItem.key }?.isSelected ?: false
                    SearchFilterItemViewModel(filterItem.key, filterItem.display, filterItem.productCount, st)
                }?.toMutableList()
                SearchFilterViewModel(filter.idGroup, filter.label, filterItems)
            }
    }

    /**
     * No scheduler is set here, so the callbacks run on whatever thread getProducts emits on. That
     * is why view work in the loaders goes through uiThreadExecutor.
     */
    open fun search(input: ProductListInput, page: Int = 0, callback: (ProductListState) -> Unit, error: (Throwable) -> Unit) {
        compositeDisposable.add(
            searchProduct.getProducts(toProductRequest(input), page)
                .subscribe({ callback(it) }, { error(it) })
        )
    }
}
