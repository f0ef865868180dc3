/*
 * Keeps the products on a comparison screen and rebuilds the whole list of comparator rows after
 * every change. `addProduct` and `loadProductsToCompare` fetch through the repository on the io
 * scheduler and apply results on the main thread. `removeProduct` and `restoreSelectedProduct`
 * work locally on the shared `products` and `selectedProduct` fields. A restore only has an effect
 * after a removal has stored a product.
 */
package com.torleria.presenter.comparator

import views.ComparatorView
import app.model.ProductTarget
import app.model.Product2
import app.model.ComparableAttribute
import app.model.buildComparableProducts
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.torleria.domain.interactor.product.impl.ProductRepositoryImpl
import com.torleria.presenter.BasePresenter
import com.torleria.view.comparator.adapter.ComparatorItem
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.product2.createStockViewModelLight
import app.product2.toProductDetail

class ComparatorPresenter(
    private val getProductDetail: ProductRepositoryImpl,
) : BasePresenter<ComparatorView>() {

    /**
     * Set by each `removeProduct` call, to null when the id is not found, so
     * `restoreSelectedProduct` can only bring back the latest removal.
     */
    private var selectedProduct: Product2? = null

    /**
     * Never mutated in place: each change assigns a new list and then renders it.
     */
    private var products: List<Product2> = emptyList()

    private fun hasSameProductIds(productIds: List<String>, products: List<Product2>): Boolean {
        // Compares sets, so order and duplicates are ignored: ids [a, b, a] match loaded products
        // b and a.
        return productIds.toSet() == products.map { it.detail.id }.toSet()
    }

    private fun updateView(products: List<Product2>) {
        // With no attached view the state still changes, but nothing is rendered until a later
        // update.
        view?.let {
            renderComparison(it, products)
        }
    }

    /**
     * Shows an empty state if [products] is empty,
     * shows the full comparison otherwise
     */
    private fun renderComparison(view: ComparatorView, products: List<Product2>) {
        if (products.isEmpty()) {
            view.showEmptyComparison()
        } else {

            // Each product's column shows its first image.
            val images = products
                .associateTo(LinkedHashMap()) { it.detail.id to it.images.firstOrNull().orEmpty() }

            val prices = products
                .associateTo(LinkedHashMap()) { it.detail.id to toProductDetail(it.detail) }

            val stocks = products.map {
                createStockViewModelLight(
                    productStock = it.stock,
                    productDetail = toProductDetail(it.detail)
                )
            }

            // Header rows always come first in this fixed order, then one `RowAttribute` per
            // attribute built from every product's attributes.
            val attributesTitle = listOf(
                ComparatorItem.RowImages(imagesMap = images),
                ComparatorItem.RowPriceDetails(detailsMap = prices),
                ComparatorItem.RowStocks(stockList = stocks),
                ComparatorItem.RowAttributesTitle(products.size),
            )

            // Build the attributes
            val attributesList: List<ComparableAttribute> =
                buildComparableProducts(products.map { it.attributes })

            val attributesItems: List<ComparatorItem.RowAttribute> = attributesList
                .map { ComparatorItem.RowAttribute(it) }

            // Update the view
            val finalList = attributesTitle + attributesItems
            view.showComparison(finalList)
        }
    }

    /**
     * Add a product into the comparison displayed in the view
     */
    fun addProduct(productId: String) {
        view?.setEnabled(true)
        getProductDetail.getComparableProduct(productId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { productTarget ->
                    val product = productTarget.product
                    // A loaded product takes priority over the error text; if both are null
                    // nothing is shown, but the view is still re-enabled below.
                    val errorMessage = productTarget.productId?.productId
                    if (product != null) {
                        // Appended with no id check, so adding the same id twice gives two
                        // columns.
                        products = products + product
                        updateView(products)
                        view?.showProductAdded()
                    } else if (errorMessage != null) {
                        // Earlier errors are cleared, so only this failure is listed.
                        view?.clearErrors()
                        view?.showErrors(listOf(errorMessage))
                    }
                    view?.setEnabled(false)
                },
                { error ->
                    FirebaseCrashlytics.getInstance().recordException(error)
                    view?.setEnabled(false)
                }
            )
    }

    /**
     * Sets the products to display to an empty list in the view
     */
    fun clearProducts() {
        products = emptyList()
        updateView(products)
    }

    /**
     * Load the [products] list and display them in the comparator
     */
    fun loadProductsToCompare(productsToCompare: List<String>) {
        // Don't load the product if it has already been loaded
        if (hasSameProductIds(productsToCompare, products)) {
            return
        }
        view?.setEnabled(true)
        // Zip waits for every fetch; if any single one errors, the whole load fails and the
        // current products stay.
        Single.zip(productsToCompare.map { getProductDetail.getComparableProduct(it) }) { it }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { result ->
                    val comparedItems = result.map { it as ProductTarget }
                    val productsToDisplay: List<Product2> = comparedItems.mapNotNull { it.product }
                    val errors: List<String> = comparedItems
                        .mapNotNull { it.productId?.productId }
                    // Failed entries are dropped, so the list can shrink below the requested ids.
                    products = productsToDisplay
                    updateView(products)
                    // Check if there was an error and display a message
                    if (errors.isNotEmpty()) {
                        // Unlike `addProduct`, earlier errors are not cleared first.
                        view?.showPartialLoadError()
                        view?.showErrors(errors)
                    }
                    view?.setEnabled(false)
                },
                {
                    FirebaseCrashlytics.getInstance().recordException(it)
                    view?.setEnabled(false)
                }
            )
    }

    /**
     * Stores the selected product in a backup, then
     * remove the selected product from the comparator
     */
    fun removeProduct(productId: String) {
        // Only the first product with a matching id is removed.
        selectedProduct = products.firstOrNull { it.detail.id == productId }
        selectedProduct?.let { selected ->
            products = products - selected
            updateView(products)
        }
    }

    /**
     * Restore the selected product into the comparator using the backup
     */
    fun restoreSelectedProduct() {
        selectedProduct?.let { selected ->
            if (products.contains(selected).not()) {
                products = products + selected
                updateView(products)
            }
        }
    }
}
