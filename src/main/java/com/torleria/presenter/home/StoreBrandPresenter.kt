/*
 * Loads store details off the UI thread and maps three brand lists into view models. It writes the
 * full list as JSON to the app cache and shows the featured list. showBrandList later merges the
 * full and partner lists from the last successful load. findCachedBrandId reads the JSON file back
 * to turn a brand name into its code, so it can also answer from a file left by an earlier run.
 */
package com.torleria.presenter.home

import android.content.Context
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.torleria.domain.exception.ServiceUnavailableException
import com.torleria.domain.interactor.home.impl.StoreDetailRepository
import com.torleria.presenter.BasePresenter
import com.torleria.presenter.SchedulerProvider
import com.torleria.view.extensions.mergeLists
import com.torleria.viewmodel.home.BrandItemViewModel
import app.home.contract.BrandSectionView
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.FileWriter
import java.util.Locale

class StoreBrandPresenter(
    context: Context,
    private val schedulers: SchedulerProvider,
    private val getStoreBrand: StoreDetailRepository
) : BasePresenter<BrandSectionView>() {

    /**
     * Assigned only in the success path of loadStoreBrands; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var fullBrandItemList: List<BrandItemViewModel>
    /**
     * Becomes null when the response has no partners.
     */
    private var promotedBrandItemList: List<BrandItemViewModel>? = emptyList()
    private var displayedBrandItemList: List<BrandItemViewModel>? = emptyList()

    // Full brand list is kept here as JSON so a brand can later be looked up by name
    private var cacheFile = File(context.applicationContext?.cacheDir, "PDB_Brand_Cache.json")

    fun loadStoreBrands() {
        val disposable = getStoreBrand.storeDetails
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .handleErrors()
            .subscribe(
                {
                    view?.setEnabled(false)
                    fullBrandItemList = it.brands
                        .asSequence()
                        .map(BrandItemMapper)
                        .toList()
                    promotedBrandItemList = it.partners
                        ?.asSequence()
                        ?.map(PromotedBrandItemMapper)
                        ?.toList()
                    // The featured list shown to the view comes from promotedBrands, while
                    // partners fill promotedBrandItemList.
                    displayedBrandItemList = it.promotedBrands
                        .asSequence()
                        .map(DisplayedBrandItemMapper)
                        .toList()
                    // Runs on the UI scheduler because it follows observeOn, and finishes before
                    // the featured brands are shown.
                    writeBrandCache(fullBrandItemList)
                    // The !! cannot fail here, since the list was just built from a non-null
                    // sequence.
                    view?.showFeaturedBrands(displayedBrandItemList!!)
                },
                {
                    FirebaseCrashlytics.getInstance().recordException(it)
                    view?.setEnabled(false)
                    // An unavailable service hides the whole section. Any other error shows its
                    // localized message, or toString when that message is null.
                    if (it is ServiceUnavailableException) {
                        view?.hideSection()
                    } else {
                        view?.showText(it.localizedMessage ?: it.toString())
                    }
                }
            )
        addDisposable(disposable)
    }

    /**
     * Re-reads and parses the whole file on every call. The query is uppercased to match the names
     * BrandItemMapper stored. A missing file, a parse error, null JSON content or no match all end
     * in null.
     */
    fun findCachedBrandId(brandToFind: String): String? {
        try {
            return Gson().fromJson<List<BrandItemViewModel>>(
                BufferedReader(FileReader(cacheFile)),
                BrandItemListTypeToken().type
            ).firstOrNull { it.name == brandToFind.uppercase(Locale.getDefault()) }
                ?.brandCode
        } catch (e: Exception) {
        }
        return null
    }

    fun showBrandList() {
        // Needs a prior successful load; missing promoted brands count as an empty list.
        view?.showNewBrands(mergeLists(fullBrandItemList, promotedBrandItemList.orEmpty()))
    }

    /**
     * Truncates and rewrites the file with append false, so it holds only the most recent full
     * list.
     */
    private fun writeBrandCache(list: List<BrandItemViewModel>) {
        if (!cacheFile.exists()) cacheFile.createNewFile()
        val gson = Gson().newBuilder().create()
        val writer = FileWriter(cacheFile, false)
        gson.toJson(list, writer)
        writer.flush()
        writer.close()
    }
}
