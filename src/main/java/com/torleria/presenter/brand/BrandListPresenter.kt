/*
 * Fetches the store's brand data and builds three BrandItemViewModel lists, one each from
 * partners, brands and promotedBrands. The partner list and the featured list go to the view
 * through showBrands. On failure, the error is recorded in Crashlytics and the view shows either
 * an empty state or the error's message.
 */
package com.torleria.presenter.brand

import app.home.contract.BrandListView
import app.model.Brand
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.torleria.domain.exception.ServiceUnavailableException
import com.torleria.domain.interactor.home.impl.StoreDetailRepository
import com.torleria.presenter.BasePresenter
import com.torleria.presenter.SchedulerProvider
import com.torleria.view.extensions.mergeLists
import com.torleria.viewmodel.home.BrandItemViewModel
import java.util.Locale

/**
 * Presenter for brand list screen.
 * Handles loading and displaying the list of available brands.
 */
class BrandListPresenter(
    private val schedulers: SchedulerProvider,
    private val getStoreBrand: StoreDetailRepository
) : BasePresenter<BrandListView>() {

    /**
     * Assigned only in the success callback of loadBrands. Reading it before a load has succeeded
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var fullBrandItemList: List<BrandItemViewModel>
    private var featuredBrandItems: List<BrandItemViewModel>? = emptyList()
    private var highlightedBrandItems: List<BrandItemViewModel>? = emptyList()

    /**
     * Load the list of available brands from the API.
     *
     * Maps the API response to view models:
     * - partners → fullBrandItemList
     * - brands → featuredBrandItems
     * - promotedBrands → highlightedBrandItems
     *
     * The view then shows the full list merged with the featured brands.
     */
    fun loadBrands() {
        // The fetch runs on io2 and both callbacks run on ui(), so the fields above are written
        // from the ui() scheduler. The subscription is registered through addDisposable at the end
        // of the chain.
        getStoreBrand.storeDetails
            .subscribeOn(schedulers.io2())
            .observeOn(schedulers.ui())
            .handleErrors()
            .subscribe(
                { brand: Brand ->
                    view?.setEnabled(false)

                    // orEmpty() turns a null partner list into an empty one. Names are uppercased
                    // with the default locale, so "maison" becomes "MAISON". isProduct is false
                    // here and true for the other two lists.
                    fullBrandItemList = brand.partners.orEmpty().asSequence().map {
                        BrandItemViewModel(
                            name = it.name.uppercase(Locale.getDefault()),
                            logoUrl = it.imageUrl,
                            descriptionText = it.description,
                            isFavorision = it.isClickable,
                            isProduct = false,
                            brandCode = it.brandCode
                        )
                    }.toList()

                    // Unlike partners, brands is mapped without orEmpty().
                    featuredBrandItems = brand.brands.asSequence().map {
                        BrandItemViewModel(
                            name = it.name.uppercase(Locale.getDefault()),
                            logoUrl = it.imageUrl,
                            descriptionText = it.description,
                            isFavorision = it.isClickable,
                            isProduct = true,
                            brandCode = it.brandCode
                        )
                    }.toList()

                    // Uses the same mapping as the featured items.
                    highlightedBrandItems = brand.promotedBrands.asSequence().map {
                        BrandItemViewModel(
                            name = it.name.uppercase(Locale.getDefault()),
                            logoUrl = it.imageUrl,
                            descriptionText = it.description,
                            isFavorision = it.isClickable,
                            isProduct = true,
                            brandCode = it.brandCode
                        )
                    }.toList()

                    view?.let {
                        // The !! cannot fail, because featuredBrandItems was given a non-null list
                        // just above. Partners come first in the call to mergeLists.
                        it.showBrands(mergeLists(fullBrandItemList, featuredBrandItems!!))
                    }
                },
                { error ->
                    FirebaseCrashlytics.getInstance().recordException(error)
                    // ServiceUnavailableException selects the empty state. Any other error shows
                    // its localizedMessage.
                    view?.setEnabled(false)

                    when (error) {
                        is ServiceUnavailableException -> view?.showEmptyState6()
                        else -> view?.showText(error.localizedMessage)
                    }
                }
            )
            .let { addDisposable(it) }
    }
}
