/*
 * Presenter that tracks a product quantity, starting at 1, and uses the customer-list use case in
 * three ways: adding the product to an existing list, creating a new list that holds it, or
 * loading the lists for display. Quantity changes are echoed through showSpecTitle. Each async
 * chain subscribes on the IO scheduler, delivers on the main thread and is registered through
 * addDisposable. Each operation calls setEnabled(true) first and setEnabled(false) when it
 * finishes, on success or on error.
 */
package com.torleria.presenter.product.detail

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.torleria.presenter.BasePresenter
import com.torleria.presenter.SchedulerProvider
import com.torleria.view.product.detail.view.ProductSpecsView
import usecase.CustomerListUseCase
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.viewmodel3.toListItemViewModel

class ProductDetailAddToListPresenter(
    private val schedulers: SchedulerProvider,
    private val getCustomerList: CustomerListUseCase
) : BasePresenter<ProductSpecsView>() {

    /**
     * This value is shared by every method below, and the add and create calls send whatever it
     * holds at the moment they run.
     */
    private var quantity = 1

    fun updateQuantityFromText(newQuantityToAdd: String) {
        // Empty text counts as 0, so clearing the field sets the quantity to zero; any other text
        // goes straight to Integer.parseInt.
        val correctQuantity =
            if (newQuantityToAdd.isNotEmpty()) Integer.parseInt(newQuantityToAdd) else 0

        quantity = correctQuantity
        view?.showSpecTitle(quantity.toString())
    }


    fun decrementQuantity() {
        // The guard stops this method from taking the quantity below zero, but the text path above
        // can still set any parsed value.
        if (quantity > 0) {
            quantity--
            view?.showSpecTitle(quantity.toString())
        }
    }

    fun incrementQuantity() {
        quantity++
        view?.showSpecTitle(quantity.toString())
    }

    fun addProductToList(
        listId: Int,
        productId: String,
        productColor: String?
    ) {
        view?.setEnabled(true)
        // The sent quantity is merged with what the list already holds: with quantity 2 and the
        // product already present at 3, addProduct is sent 5; only the first item whose id matches
        // is counted.
        val addSingle = getCustomerList.getProducts(listId)
            .map { list ->
                // Adds the quantity already present in the list for the first matching product
                var wantedQ = quantity
                for (item in list) {
                    if (item.id == productId) {
                        wantedQ += item.quantity
                        break
                    }
                }
                wantedQ
            }
            .flatMap { wantedQuantity ->
                getCustomerList.addProduct(
                    listId,
                    productId,
                    wantedQuantity,
                    productColor
                )
            }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.mainThread())

        addDisposable(
            handleErrors(addSingle).subscribe(
                {
                    view?.hideSpecs()
                    view?.setEnabled(false)
                },
                {
                    FirebaseCrashlytics.getInstance().recordException(it)
                    view?.setEnabled(false)
                    view?.showText("Une erreur est survenue")
                }
            )
        )
    }

    fun createListAddProduct(listName: String, productId: String, productColor: String?){
        view?.setEnabled(true)
        // A freshly created list cannot already hold the product, so quantity is sent unmerged;
        // the final getLists result is only used as the success signal.
        val addSingle =getCustomerList.createList(listName)
        .flatMap { listId ->
                Single.wrap(getCustomerList.addProduct(listId, productId, quantity, productColor))
            }.flatMap {
                getCustomerList.getLists()
            }
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        addDisposable(addSingle.subscribe(
            {
                view?.hideSpecs()
                view?.setEnabled(false)
            },
            {
                FirebaseCrashlytics.getInstance().recordException(it)
                view?.setEnabled(false)
                view?.showText(it.localizedMessage ?: "Une erreur est survenue")
            }))
    }

    fun loadCustomerLists() {
        view?.setEnabled(true)
        val getListsSingle = getCustomerList.getLists()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.mainThread())

        addDisposable(getListsSingle.subscribe(
            {
                view?.setEnabled(false)
                // Each list is converted with toListItemViewModel before display, and the quantity
                // title is refreshed afterwards.
                view?.showSpecs(it.map { list -> list.toListItemViewModel() })
                view?.showSpecTitle(quantity.toString())
            },
            {
                FirebaseCrashlytics.getInstance().recordException(it)
                view?.setEnabled(false)
            }))
    }
}
