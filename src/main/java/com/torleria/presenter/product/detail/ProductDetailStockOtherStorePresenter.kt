/*
 * Presents a product's stock in other stores, limited to stores near the user's own store and
 * ordered by distance from the device location. Two locations are kept: loadUserLocation saves the
 * user's store coordinates, which the range filter reads, and setUserLocation saves a location
 * used only for displayed distances, so both should be set before loadStockOtherStores runs.
 * loadStockOtherStores zips product stock with the store list, matches entries by store id, and
 * shows or hides the attachment list. The load flows bracket their work with setEnabled(true) and
 * setEnabled(false), and errors are recorded in Crashlytics.
 */
package com.torleria.presenter.product.detail

import android.location.Location
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.torleria.presenter.BasePresenter
import com.torleria.presenter.SchedulerProvider
import com.torleria.view.product.detail.view.ProductAttachmentView
import com.torleria.view.utils.createLocation
import com.torleria.view.utils.distanceKm
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import app.model.ProductStockOtherStore
import app.model.Store
import app.model.StoreUser
import detailusecase.GetProductDetailUseCase
import app.product2.toOtherStoreStockViewModel
import app.product2.ProductDetailStockOtherStoreViewModel
import app.usecase.ChangeStoreUseCase

class ProductDetailStockOtherStorePresenter(
    private val schedulers: SchedulerProvider,
    private val getProductDetail: GetProductDetailUseCase,
    private val changeUserStore: ChangeStoreUseCase
) : BasePresenter<ProductAttachmentView>() {

    /**
     * Set only through setUserLocation; it feeds only the distance shown for each store.
     */
    private var userLocation: Location? = null
    /**
     * Set by loadUserLocation; it feeds only the range filter.
     */
    private var savedUserLocation: Location? = null

    // A store is kept only when it lies within RANGE_KM of the user's store location
    private fun isWithinRange(store: Store): Boolean =
        savedUserLocation.distanceKm(createLocation(store.latitude, store.longitude)) <= RANGE_KM

    /**
     * On success, once isStoreFavorite completes, the view is asked to request a location; on
     * failure the error is only recorded.
     */
    fun changeStore(storeId: Int){
        changeUserStore.isStoreFavorite(storeId)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe({
                view?.setEnabled(false)
                view?.requestLocation()
            }, { error ->
                FirebaseCrashlytics.getInstance().recordException(error)
                view?.setEnabled(false)            })
    }

    fun loadStockOtherStores(productId: String) {
        view?.setEnabled(true)

        // The !! throws on the calling thread, outside the Rx error callback, if the use case
        // returns null.
        val stockOtherStores = getProductDetail.getProductRecommendations(productId)!!
        val storeList = changeUserStore.fetchStores()

        // zip emits only once both Singles succeed; a failure of either goes to the error callback
        // instead.
        val disposable = Single.zip(stockOtherStores, storeList, OtherStoreInfoZipper)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe({ output ->

                val storeStockList = mutableListOf<ProductDetailStockOtherStoreViewModel>()

                if(output.stockOtherStore.isEmpty()){
                    view?.hideAttachments()
                }else{
                    // Each stock entry uses the first store that has the same id and also passes
                    // the range check; entries with no such store are dropped.
                    output.stockOtherStore.forEach { stockOtherStore ->
                        val matchingStores = output.storeList.firstOrNull { store -> store.id == stockOtherStore.storeId && isWithinRange(store)}

                        if (matchingStores != null) {
                            val location = createLocation(matchingStores.latitude, matchingStores.longitude)
                            // The displayed distance is measured from userLocation, not from the
                            // saved store location used for filtering.
                            val stockViewModel = toOtherStoreStockViewModel(
                                stockOtherStore, matchingStores.openingHours,
                                location,
                                userLocation.distanceKm(location)
                            )

                            storeStockList.add(stockViewModel)
                        }
                    }


                    // Also hides the list when stock exists but no entry survived the id and range
                    // match.
                    if(storeStockList.isEmpty()){
                        view?.hideAttachments()
                    }else{
                        // Sorts by ascending distance; sortedWith is stable, so equal distances
                        // keep the stock order.
                        val sortedStoreStockList = storeStockList.sortedWith(OtherStoreItemComparator)
                        view?.showAttachments(sortedStoreStockList)
                    }
                }
                view?.setEnabled(false)

            }) { error ->
                FirebaseCrashlytics.getInstance().recordException(error)
                view?.setEnabled(false)
            }

        addDisposable(disposable)
    }

    fun loadUserLocation() {
        view?.setEnabled(true)

        val singleUserStore = changeUserStore.fetchCurrentUser()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .handleErrors()

        // Overwrites savedUserLocation on each successful fetch, so later stock loads filter
        // against the newest store coordinates.
        val disposable = singleUserStore.subscribe({ storeUser: StoreUser ->
            savedUserLocation = createLocation(storeUser.latitude, storeUser.longitude)
            view?.showLocation(savedUserLocation!!)

            view?.setEnabled(false)
        }) { error ->
            FirebaseCrashlytics.getInstance().recordException(error)
            view?.setEnabled(false)
        }

        addDisposable(disposable)
    }

    /**
     * Only stores the location; nothing reloads, so the shown distances change only on the next
     * loadStockOtherStores.
     */
    fun setUserLocation(location: Location) {
        userLocation = location
    }

    companion object {
        /**
         * The bound is inclusive: a store exactly 200 km away is kept, while one at 200.1 km is
         * dropped.
         */
        private const val RANGE_KM = 200F
    }

    private object OtherStoreItemComparator : Comparator<ProductDetailStockOtherStoreViewModel> {
        override fun compare(a: ProductDetailStockOtherStoreViewModel, b: ProductDetailStockOtherStoreViewModel):Int = compareValues(a.distance, b.distance)
    }

    /**
     * Only pairs the two zipped lists into an OtherStoreInfo, with no filtering.
     */
    private object OtherStoreInfoZipper : BiFunction<List<ProductStockOtherStore>, List<Store>, OtherStoreInfo> {
        override fun apply(
            stockOtherStore: List<ProductStockOtherStore>,
            storeList: List<Store>
        ): OtherStoreInfo = OtherStoreInfo(
            stockOtherStore,
            storeList
        )
    }

    data class OtherStoreInfo(
        val stockOtherStore: List<ProductStockOtherStore>,
        val storeList: List<Store>,
    )

}
