/*
 * Drives an ItemListView that shows the customer's lists and their products, using
 * CustomerListUseCase for all data. Each use-case chain runs on an io scheduler, delivers to the
 * main thread, and is registered with addDisposable from the base presenter. Failures are recorded
 * in Crashlytics and otherwise only reset the enabled state. loadLists and deleteList refresh the
 * cached lists field, and filterList filters and sorts that cache locally without calling the use
 * case. The add-product flows chain several Singles and zip their boolean results into one
 * outcome.
 */
package com.torleria.presenter.lists.list

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.torleria.presenter.BasePresenter
import com.torleria.presenter.SchedulerProvider
import com.torleria.view.lists.NewListItem
import com.torleria.view.lists.SortOrder
import com.torleria.viewmodel.lists.ListListFilterViewModel
import app.view.contract.ItemListView
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.text.Normalizer
import java.util.Locale
import usecase.CustomerListUseCase
import app.viewmodel3.ListItemViewModel
import app.viewmodel3.toListItemViewModel

class ListsListPresenter(
    private val schedulers: SchedulerProvider,
    private val getCustomerList: CustomerListUseCase,
):BasePresenter<ItemListView>() {

    /**
     * Cache that loadLists and deleteList fill. filterList works on this cache, so lists returned
     * by createList are not filtered until it is reloaded.
     */
    private var lists: List<ListItemViewModel> = emptyList()

    /**
     * Captured once at construction, so a later change of default locale does not affect query
     * matching, though the alphabetic sort reads the default each time.
     */
    private val locale = Locale.getDefault()

    @Suppress("RegExpRedundantEscape")
    private val combiningMarksRegex = "\\p{InCombiningDiacriticalMarks}+".toRegex()

    /**
     * A blank or whitespace-only name skips the use case and only hides progress.
     */
    fun createList(listName: String) {
        if (listName.isNotBlank()) {
            view?.setEnabled(true)
            // After creation succeeds the full set of lists is fetched and paired with the
            // creation result, so the view gets both; the lists cache is not updated here.
            val disposable = getCustomerList.createList(listName)
                .flatMap { getCustomerList.getLists().map { lists -> Pair(it, lists) } }
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread())
                .subscribe({ result ->
                    val res = result.first
                    view?.setEnabled(false)

                    // Map the lists to view models and sort them
                    view?.showItems(result.second.map { list -> list.toListItemViewModel() }
                        .sortedWith(compareBy { item -> item.modifiedAt }).reversed())
                    // The first element of the pair, the value emitted by createList, is passed to
                    // showErrorRes unchanged.
                    view?.showErrorRes(res)
                }, { error ->
                    FirebaseCrashlytics.getInstance().recordException(error)
                    view?.setEnabled(false)
                })
            addDisposable(disposable)
        } else {
            view?.hideProgress()
        }
    }

    fun loadLists() {
        view?.setEnabled(true)
        val disposable = getCustomerList.getLists()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.mainThread())
            .handleErrors()
            .subscribe({ result ->
                view?.setEnabled(false)
                // Sorting ascending by modifiedAt and then reversing puts the most recently
                // modified list first; lists with equal modifiedAt end up in the reverse of their
                // fetched order.
                lists = result.map { list -> list.toListItemViewModel() }
                    .sortedWith(compareBy { item -> item.modifiedAt }).reversed()
                view?.showItems(lists)
            }, { error ->
                FirebaseCrashlytics.getInstance().recordException(error)
                view?.setEnabled(false)
            })
        addDisposable(disposable)
    }

    fun filterList(model: ListListFilterViewModel?) {
        view?.setEnabled(true)

        val query = model?.query
        // Matching is a case-insensitive substring test, so the query "mil" keeps "Family Milk"; a
        // null model or blank query keeps every cached item.
        val filteredListViews = lists.filter { item ->
            if (query.isNullOrBlank()) {
                true
            } else {
                item.label.lowercase(locale).contains(query.lowercase(locale))
            }
        }
        // The most-recent branch gives descending modifiedAt. A null model or any other sort
        // order falls through to ascending modifiedAt.
        val sortedListViews = when (model?.sortOrder) {
            SortOrder.ALPHABETIC_SORT -> {
                // Lowercasing the labels makes "apple" sort before "Banana" regardless of case.
                filteredListViews.sortedWith(compareBy { item -> item.label.lowercase(Locale.getDefault()) })
            }
            SortOrder.MOST_RECENT_SORT -> {
                filteredListViews.sortedWith(compareBy { item -> item.modifiedAt }).reversed()
            }
            else -> {
                filteredListViews.sortedWith(compareBy { item -> item.modifiedAt })
            }
        }

        // The raw query, which may be null, is passed along for the header.
        view?.showItemsWithHeader(sortedListViews, model?.query)
        view?.setEnabled(false)
    }

    /**
     * NFD turns an accented letter into its base letter plus combining marks, and removing the
     * marks leaves the base, so "é" becomes "e".
     */
    fun CharSequence.removeDiacritics(): String {
        val temp = Normalizer.normalize(this, Normalizer.Form.NFD)
        // The qualified this reaches the presenter's field, because inside this extension a plain
        // this is the CharSequence receiver.
        return this@ListsListPresenter.combiningMarksRegex.replace(temp, "")
    }

    fun deleteList(listId: Int) {
        view?.setEnabled(true)
        // The lists are reloaded only after the delete succeeds; if it fails, the cache keeps its
        // previous entries.
        val disposable = getCustomerList.deleteList(listId)
            .flatMap { getCustomerList.getLists() }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.mainThread())
            .subscribe({ result ->
                view?.setEnabled(false)
                lists = result.map { list -> list.toListItemViewModel() }
                    .sortedWith(compareBy { item -> item.modifiedAt }).reversed()
                view?.showItems(lists)
                // The empty state is shown in addition to passing the empty list to showItems.
                if (result.isEmpty()) view?.showEmptyState()
            }, { error ->
                FirebaseCrashlytics.getInstance().recordException(error)
                view?.setEnabled(false)
            })
        addDisposable(disposable)
    }

    fun addProducts(listId:Int, newProducts: List<NewListItem>){
        view?.setEnabled(true)
        // Existing products are fetched first so that new quantities can be added to current ones
        // instead of replacing them.
        val disposable = getCustomerList.getProducts(listId)
            .flatMap { existingProducts ->
                val addProductObservables = newProducts.map { item ->
                    val existingItem = existingProducts.find { listItem -> listItem.id == item.productId }
                    // Quantities are summed with the first existing entry whose id equals
                    // productId, so 2 existing plus 3 new gives 5; a product not yet in the list
                    // uses its new quantity, 3.
                    val newQuantity = existingItem?.quantity?.plus(item.quantity)?:item.quantity
                    getCustomerList.addProduct(listId, item.productId, newQuantity, item.codeColor)
                }
                // True only if every product was added
                Single.zip(addProductObservables) { results -> results.map { it as Boolean }.all { it } }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ finalResult ->
                view?.setEnabled(false)
                // False means at least one addProduct emitted false, and that path calls
                // showProgress instead of hiding the empty state.
                if (finalResult) {
                    view?.hideEmptyState()
                } else {
                    view?.showProgress()
                }
            }, { error ->
                FirebaseCrashlytics.getInstance().recordException(error)
                view?.setEnabled(false)
            })
        addDisposable(disposable)
    }

    fun createListAddProducts(listName:String,newProducts:List<NewListItem>){
        view?.setEnabled(true)
        // No blank-name check is made here, unlike in createList.
        val disposable = getCustomerList.createList(listName)
            .flatMap { listId -> // Get the listId from createList
                val addProductObservables = newProducts.map { item ->
                    getCustomerList.addProduct(listId, item.productId, item.quantity, item.codeColor)
                }
                // Each product is added with its own quantity, since the newly created list has
                // nothing to merge with.
                Single.zip(addProductObservables) { results -> results.map { it as Boolean }.all { it } }}
            .flatMap {
                // The zipped boolean is ignored, so getLists runs whether or not every product was
                // added; the fetched lists are neither shown nor cached.
                getCustomerList.getLists()
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                view?.setEnabled(false)
                view?.hideEmptyState()
            }, { error ->
                FirebaseCrashlytics.getInstance().recordException(error)
                view?.setEnabled(false)
                view?.showProgress()
            })
        addDisposable(disposable)
    }

}
