/*
 * Loads work sites through the use case and keeps them in memory, newest first, so that filtering
 * and sorting use that cached list without another request. loadWorkSites and deleteWorkSite run
 * on the io scheduler and observe on the ui scheduler. They map each result with WorkSiteMapper
 * and replace the cache. filterWorkSites reads only that cache, so it sees just the sites from the
 * last load or delete that succeeded. Each subscription goes through addDisposable, and setEnabled
 * is called with true before work starts and with false when it ends, on success or error.
 */
package com.torleria.presenter.worksite

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.torleria.presenter.BasePresenter
import com.torleria.presenter.SchedulerProvider
import com.torleria.view.utils.stripAccents
import com.torleria.view.worksite.list.WorkSiteSortOption
import com.torleria.viewmodel.worksite.WorkSiteFiltersViewModel
import com.torleria.viewmodel.worksite.WorkSiteViewModel
import app.ui.contract.WorkSiteView
import io.reactivex.functions.Consumer
import mapper.WorkSiteMapper
import usecase.GetWorkSiteUseCase
import java.util.Date
import java.util.Locale

class WorkSiteListPresenter(
    private val schedulers: SchedulerProvider,
    private val getWorkSite: GetWorkSiteUseCase
) : BasePresenter<WorkSiteView>() {
    /**
     * The cache is replaced whole by each successful load or delete. Until the first one finishes
     * it is empty, and filtering then yields an empty list.
     */
    private var workSites = listOf<WorkSiteViewModel>()
    private val locale = Locale.getDefault()

    fun loadWorkSites() {
        view?.setEnabled(true)

        addDisposable(
            getWorkSite.getAll()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .handleErrors()
                .subscribe(
                    Consumer { workSites ->
                        view?.setEnabled(false)
                        // sortedWith is stable, so during filtering any sites that compare equal
                        // keep this newest-first order.
                        this.workSites = workSites
                            .map { WorkSiteMapper.map(it) }
                            .sortedWith(NewestFirstComparator())

                        view?.appendWorkSites(this.workSites)
                    },
                    Consumer { exception ->
                        FirebaseCrashlytics.getInstance().recordException(exception)

                        // The error is only reported to Crashlytics, and the cached list keeps its
                        // previous content.
                        view?.setEnabled(false)
                    }
                )
        )
    }

    fun filterWorkSites(filters: WorkSiteFiltersViewModel) {
        view?.setEnabled(true)

        // Keeps work sites matching the name and whose start or finish date lies in the chosen range
        val filteredWorkSites = workSites.filter { workSite ->
            if (!filters.name.isNullOrBlank()) {
                // The site name and the filter go through the same lowercase(locale) and
                // stripAccents steps, so case is ignored and the check is a substring match; for
                // example, the filter "north" matches "North Yard".
                val normalizedName = workSite.name
                    .lowercase(locale)
                    .stripAccents()

                val normalizedFilter = filters.name!!
                    .lowercase(locale)
                    .stripAccents()

                // If the substring is absent, return@filter false drops the site at once;
                // otherwise evaluation goes on to the date checks.
                normalizedName.contains(normalizedFilter) || return@filter false
            }
            if (filters.startDate != null && filters.endDate != null) {
                // The .. operator on Dates builds a closed range, so both ends count. With bounds
                // 100..200 ms, a site with beginDate 50 and endDate 200 is kept because its end
                // equals the upper bound. A site from 50 to 300 is dropped because neither of its
                // dates lies inside the range.
                val result = filters.startDate!!..filters.endDate!!
                (
                    result.contains(workSite.beginDate)
                        || result.contains(workSite.endDate)
                    ) || return@filter false
            }
            if (filters.startDate != null) {
                // Date(Long.MAX_VALUE) acts as an open upper end, so a site passes if either of
                // its dates is at or after startDate.
                val result = filters.startDate!!..Date(Long.MAX_VALUE)
                (
                    result.contains(workSite.beginDate)
                        || result.contains(workSite.endDate)
                    ) || return@filter false
            }
            if (filters.endDate != null) {
                // Date(Long.MIN_VALUE) acts as an open lower end, so a site passes if either of
                // its dates is at or before endDate.
                val result = Date(Long.MIN_VALUE)..filters.endDate!!
                (
                    result.contains(workSite.beginDate)
                        || result.contains(workSite.endDate)
                    ) || return@filter false
            }

            return@filter true
        }

        // The sort is applied to the filtered copy and leaves the cache untouched; filters.name is
        // passed to the view along with the result.
        when (filters.sort) {
            WorkSiteSortOption.ALPHABETIC_SORT ->
                view?.showWorkSites(filteredWorkSites.sortedWith(AlphabeticComparator()), filters.name)
            WorkSiteSortOption.MOST_RECENT_DATE_OF_CREATION_BEGIN_SORT ->
                view?.showWorkSites(filteredWorkSites.sortedWith(MostRecentFirstComparator()), filters.name)
            else -> {}
        }

        view?.setEnabled(false)
    }

    fun deleteWorkSite(id: Int) {
        view?.setEnabled(true)

        addDisposable(
            getWorkSite.delete(id)
                .flatMap { getWorkSite.getAll() }
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe(
                    Consumer {
                        view?.setEnabled(false)
                        this.workSites = it
                            .map { workSite -> WorkSiteMapper.map(workSite) }
                            .sortedWith(NewestFirstComparator())
                        view?.appendWorkSites(this.workSites)
                        view?.showLoading()
                    },
                    Consumer { exception ->
                        FirebaseCrashlytics.getInstance().recordException(exception)

                        view?.setEnabled(false)
                    }
                )
        )
    }

    /**
     * Names are lowercased with Locale.ROOT, while the filter uses the device locale, so this
     * order does not depend on the device's language settings.
     */
    class AlphabeticComparator : Comparator<WorkSiteViewModel> {
        override fun compare(o1: WorkSiteViewModel, o2: WorkSiteViewModel): Int =
            compareValues(
                o1.name.lowercase(Locale.ROOT),
                o2.name.lowercase(Locale.ROOT)
            )
    }

    /**
     * The arguments are swapped in compareValues, which gives descending createdAt; for example,
     * createdAt 5 sorts before 3.
     */
    class MostRecentFirstComparator : Comparator<WorkSiteViewModel> {
        override fun compare(o1: WorkSiteViewModel, o2: WorkSiteViewModel): Int =
            compareValues(o2.createdAt, o1.createdAt)
    }

    /**
     * Gives the same descending-createdAt order and is used for the cached list after a load or a
     * delete.
     */
    class NewestFirstComparator : Comparator<WorkSiteViewModel> {
        override fun compare(o1: WorkSiteViewModel, o2: WorkSiteViewModel): Int =
            compareValues(o2.createdAt, o1.createdAt)
    }
}
