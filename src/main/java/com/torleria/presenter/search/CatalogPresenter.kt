/*
 * Resolves a search keyword to a job domain, a range at one of three depths, or a plain keyword
 * search, and shows the result on the CatalogView. Three JSON files in the app cache directory act
 * as lookup tables. Construction creates any missing file and starts loading synonyms and job
 * domains. The Rx callbacks run on the main thread and rewrite the landing-page and brand synonym
 * files, plus a nomenclature file flattened from the domain tree. Each lookup re-reads and parses
 * its whole file, and any exception yields null, so an unreadable file or a missing match falls
 * through to the next step.
 */
package com.torleria.presenter.search

import android.content.Context
import android.util.Log
import cache.BrandSynonym
import cache.BrandSynonymMapper
import cache.LandingPageSynonym
import cache.LandingPageSynonymMapper
import cache.NomenclatureItem
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torleria.analytics.CategoryHelper
import com.torleria.domain.exception.SynonymsException
import com.torleria.domain.interactor.home.impl.StoreListRepository
import com.torleria.presenter.BasePresenter
import com.torleria.presenter.ConsumerAdapter
import com.torleria.presenter.SchedulerProvider
import com.torleria.view.utils.normalizeSearchText
import com.torleria.viewmodel.home.JobDomainViewModel
import com.torleria.viewmodel.home.RangeViewModel
import app.viewmodel2.toJobDomainViewModels
import home.GetSynonymsUseCase
import views.CatalogView
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.FileWriter
import java.util.Date

class CatalogPresenter(
    context: Context,
    private val schedulers: SchedulerProvider,
    private val getSynonyms: GetSynonymsUseCase,
    private val getAllJobDomain: StoreListRepository
) : BasePresenter<CatalogView>() {

    /**
     * Holds landing-page synonyms as a JSON array of term and categoryId pairs, overwritten on
     * every successful synonym load.
     */
    private val landingPageCacheFile: File =
        File(context.cacheDir, "PDB_landing_page_synonyms_cache.json")
    /**
     * Holds the flattened domain and range tree written by writeNomenclatureFile and read by
     * findNomenclature.
     */
    private val nomenclatureFile: File =
        File(context.cacheDir, "PDB_nomenclature.json")
    private val brandSynonymsFile: File =
        File(context.cacheDir, "PDB_brand_synonyms_file.json")
    /**
     * Replaced whenever the stores stream emits; until then it is empty, so name and range lookups
     * find nothing.
     */
    private var jobDomains: List<JobDomainViewModel> = listOf()

    /**
     * Whether the landing-page file already existed decides the argument to loadSynonyms: null for
     * a fresh file, the current epoch milliseconds otherwise.
     */
    init {
        if (!landingPageCacheFile.exists()) {
            landingPageCacheFile.createNewFile()
            loadSynonyms(null)
        } else {
            val time = Date().time
            loadSynonyms(time)
        }
        if (!nomenclatureFile.exists()) {
            nomenclatureFile.createNewFile()
        }
        if (!brandSynonymsFile.exists()) {
            brandSynonymsFile.createNewFile()
        }
        loadJobDomains()
    }

    /**
     * Stops at the first step that matches: an in-memory domain, then a nomenclature entry routed
     * by depth, then a landing-page synonym id, and finally a plain keyword search.
     */
    fun searchKeyword(keyword: String) {
        // Purely numeric keywords are ids and are not normalized
        val normalizedKeyword = if (keyword.all { it.isDigit() }) keyword else keyword.normalizeSearchText()
        findJobDomainByName(normalizedKeyword)?.let { view?.showJobDomain(it); return }
        findNomenclature(normalizedKeyword)?.let { routeNomenclature(it, normalizedKeyword); return }
        // The synonym's id is tried as a domain range, then as a sub-range.
        findLandingPageSynonymId(normalizedKeyword)?.let { id ->
            if (!tryShowDomainRange(id.toString()) && !tryShowSubRange(id.toString())) {
                tryShowKeywordSearch(normalizedKeyword)
            }
            return
        }
        tryShowKeywordSearch(normalizedKeyword)
    }

    /**
     * Unlike searchKeyword, the keyword is not normalized. When a synonym id is found but no
     * nomenclature entry matches it, no view method is called.
     */
    fun searchByCachedSynonym(keyword: String) {
        val id = findLandingPageSynonymId(keyword)
        if (id != null) {
            findNomenclature(id.toString())?.let { nomenclature ->
                routeNomenclature(nomenclature, id.toString())
            }
        } else {
            tryShowKeywordSearch(keyword)
        }
    }

    /**
     * Depth selects how far below the domains to search: 2 is the first level, 3 the second and 4
     * the third. For example, depth 3 with "45" calls tryShowSubRange("45"). Any other depth,
     * including null, becomes a keyword search. The Boolean results are ignored, so a failed range
     * lookup shows nothing.
     */
    private fun routeNomenclature(nomenclature: NomenclatureItem, resolvedValue: String) {
        when (nomenclature.depth) {
            2 -> tryShowDomainRange(resolvedValue)
            3 -> tryShowSubRange(resolvedValue)
            4 -> tryShowLeafRange(resolvedValue)
            else -> tryShowKeywordSearch(resolvedValue)
        }
    }

    /**
     * The request runs on the io scheduler and its result is delivered on the main thread. A null
     * payload writes nothing, and errors go to SynonymsErrorHandler.
     */
    private fun loadSynonyms(date: Long?) {
        getSynonyms
            .getSynonyms(date)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.mainThread())
            .subscribe(ConsumerAdapter { synonyms ->
                synonyms?.let {
                    // Both files are fully overwritten with the mapped lists rather than merged.
                    writeLandingPageSynonymsFile(it.getCategoryList()!!.map(LandingPageSynonymMapper::map))
                    writeBrandSynonymsFile(it.getBrandSynonymList()!!.map(BrandSynonymMapper::map))
                }
            }, ConsumerAdapter(SynonymsErrorHandler()))
    }

    private fun loadJobDomains() {
        view?.setEnabled(true)
        val disposable = getAllJobDomain.stores.subscribeOn(schedulers.io()).observeOn(schedulers.mainThread())
            .subscribe(ConsumerAdapter { jobDomainResponse ->
                jobDomains = toJobDomainViewModels(jobDomainResponse)
                writeNomenclatureFile(jobDomains)
            }, ConsumerAdapter(JobDomainErrorHandler()))
        // Hands the subscription to BasePresenter so it is tracked with the presenter's other
        // subscriptions.
        addDisposable(disposable)
        // This runs right after subscribing, using whatever list jobDomains holds at that moment.
        CategoryHelper.buildForest(jobDomains, LinkedHashMap(), ArrayList())
    }

    private fun findJobDomainByName(name: String): JobDomainViewModel? {
        // Exact comparison against labelKey or id; the first domain in list order wins.
        return jobDomains.firstOrNull { it.labelKey == name || it.id == name }
    }

    /** Finds the range whose auto-complete label or id matches `name`. */
    private fun findRangeByName(ranges: List<RangeViewModel>, name: String): RangeViewModel? {
        return ranges.firstOrNull { it.autoCompleteLabel == name || it.id == name }
    }

    private fun tryShowDomainRange(value: String): Boolean {
        // Searches only the ranges directly under the domains, which are the depth-2 level
        // targeted by routeNomenclature.
        val domainRanges = jobDomains.flatMap { it.subRanges }
        val range = findRangeByName(domainRanges, value)
        if (range != null) {
            view?.showRange(range.label, range, range.color)
            return true
        }
        return false
    }

    private fun tryShowSubRange(value: String): Boolean {
        // Searches two levels below the domains.
        val subRanges = jobDomains.flatMap { it.subRanges }.flatMap { it.subRanges }
        val subRange = findRangeByName(subRanges, value)
        if (subRange != null) {
            view?.showSubRange(subRange.id, subRange.label, subRange.color)
            return true
        }
        return false
    }

    /**
     * Searches three levels below the domains by flattening each level in turn.
     */
    private fun tryShowLeafRange(value: String): Boolean {
        val domainRanges = jobDomains.flatMap { it.subRanges }
        val intermediateRanges = domainRanges.flatMap { it.subRanges }
        val leafRanges = intermediateRanges.flatMap { it.subRanges }
        val subRange = findRangeByName(leafRanges, value)
        if (subRange != null) {
            view?.showSubRange(subRange.id, subRange.label, subRange.color)
            return true
        }
        return false
    }

    /**
     * Always returns true, which ends the fallback chain in searchKeyword.
     */
    private fun tryShowKeywordSearch(value: String): Boolean {
        view?.showKeywordSearch(value)
        return true
    }

    /**
     * Walks the tree depth-first, adding only ranges whose depth is 2, 3 or 4 but recursing into
     * every range's children. For example, depth 2 → 3 → 5 adds two items and still visits the
     * depth-5 range's children. The accumulator is mutated in place and returned.
     */
    private fun collectNomenclature(ranges: List<RangeViewModel>, nomenclature: MutableList<NomenclatureItem>): List<NomenclatureItem> {
        val depth = setOf<Int?>(2, 3, 4)
        ranges.forEach { range ->
            if (depth.contains(range.depth)) {
                nomenclature.add(NomenclatureItem(range.id, range.label, range.depth, range.autoCompleteLabel, range.color))
            }
            collectNomenclature(range.subRanges, nomenclature)
        }
        return nomenclature
    }

    private fun findLandingPageSynonymId(term: String): Int? {
        return try {
            val synonyms = Gson().fromJson<List<LandingPageSynonym>>(
                BufferedReader(FileReader(landingPageCacheFile)),
                object : TypeToken<List<LandingPageSynonym>>() {}.type
            )
            // Returns the first entry whose term equals the given term exactly, or null if there
            // is none.
            synonyms.firstOrNull { it.term == term }?.categoryId
        } catch (e: Exception) {
            null
        }
    }

    private fun findNomenclature(term: String): NomenclatureItem? {
        return try {
            val nms = Gson().fromJson<List<NomenclatureItem>>(
                BufferedReader(FileReader(nomenclatureFile)),
                object : TypeToken<List<NomenclatureItem>>() {}.type
            )
            // The first match in file order wins; domains come first, then ranges in depth-first
            // order, as written by writeNomenclatureFile.
            nms.firstOrNull { it.rangeId == term || it.label == term || it.autoCompleteLabel == term }
        } catch (e: Exception) {
            null
        }
    }

    private fun writeLandingPageSynonymsFile(synonyms: List<LandingPageSynonym>) {
        // Each entry is rebuilt from only term and categoryId, so other fields of the mapped
        // synonyms are not stored.
        val migratedSynonyms = synonyms.map { LandingPageSynonym(it.term, it.categoryId) }
        val gson = Gson().newBuilder().create()
        // append=false truncates the file before writing.
        val writer = FileWriter(landingPageCacheFile, false)
        gson.toJson(migratedSynonyms, writer)
        writer.flush()
        writer.close()
    }

    private fun writeNomenclatureFile(domains: List<JobDomainViewModel>) {
        val subRanges = ArrayList<RangeViewModel>()
        domains.forEach { subRanges.addAll(it.subRanges) }
        val nomenclatureItems = ArrayList<NomenclatureItem>()
        // Domains are written first and put labelKey in the autoCompleteLabel slot, so
        // findNomenclature can also match a domain by its key.
        domains.forEach { nomenclatureItems.add(
            NomenclatureItem(it.id, it.label, it.depth, it.labelKey, it.color)
        ) }
        val nomenclature = collectNomenclature(subRanges, nomenclatureItems)
        val gson = Gson().newBuilder().create()
        val writer = FileWriter(nomenclatureFile, false)
        gson.toJson(nomenclature, writer)
        writer.flush()
        writer.close()
    }

    private fun writeBrandSynonymsFile(synonyms: List<BrandSynonym>) {
        // Keeps only term and name for each brand synonym and overwrites the file.
        val migratedSynonyms = synonyms.map { BrandSynonym(it.term, it.name) }
        val gson = Gson().newBuilder().create()
        val writer = FileWriter(brandSynonymsFile, false)
        gson.toJson(migratedSynonyms, writer)
        writer.flush()
        writer.close()
    }

    /**
     * Reports job-domain load failures to Crashlytics and logcat.
     */
    private class JobDomainErrorHandler : (Throwable) -> Unit {
        override fun invoke(throwable: Throwable) {
            logJobDomainError(throwable)
        }

        private fun logJobDomainError(throwable: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(throwable)
            Log.e("Error getJobDomain", throwable.localizedMessage.toString())
        }
    }

    private class SynonymsErrorHandler : (Throwable) -> Unit {
        override fun invoke(throwable: Throwable) {
            logSynonymsError(throwable)
        }

        private fun logSynonymsError(throwable: Throwable) {
            FirebaseCrashlytics.getInstance().recordException(throwable)
            // SynonymsException is still sent to Crashlytics but is not written to logcat.
            if (throwable is SynonymsException) {
                // Nothing to do
            } else {
                Log.e("getSynonyms", throwable.message.toString())
            }
        }
    }
}
