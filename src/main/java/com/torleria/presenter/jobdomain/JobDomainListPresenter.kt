/*
 * Loads job domains from the store repository on the io scheduler and, on the ui scheduler, maps
 * them into view models with nested range trees. It then appends two fixed domains and hands the
 * list to the view. Each category inherits its parent's colour unless colorForCode overrides it,
 * and an override passes on to the children below it. Failures are recorded to Crashlytics and
 * routed to a view state by exception type. logout clears the Crashlytics user id before
 * navigating to login.
 */
package com.torleria.presenter.jobdomain

import android.graphics.Color
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.torleria.domain.exception.MaintenanceException
import com.torleria.domain.exception.ServiceUnavailableException
import com.torleria.domain.interactor.home.impl.StoreListRepository
import com.torleria.presenter.BasePresenter
import com.torleria.presenter.SchedulerProvider
import com.torleria.viewmodel.home.HiltiJobDomainViewModel
import com.torleria.viewmodel.home.JobDomainViewModel
import com.torleria.viewmodel.home.RangeViewModel
import com.torleria.viewmodel.home.RenovJobDomainViewModel
import contract.JobDomainListView
import app.model.Category
import retrofit2.HttpException
import interactor.GetUserProfileUseCase

class JobDomainListPresenter(
    private val schedulers: SchedulerProvider,
    private val getProfile: GetUserProfileUseCase,
    private val getAllJobDomain: StoreListRepository
) : BasePresenter<JobDomainListView>() {

    /**
     * Recursive: each category's resolved colour becomes the default for its subcategories. For
     * example, with domain colour C and category "8405" holding child "12", the parent gets
     * #D2051E and the child inherits #D2051E rather than C.
     */
    private fun toRangeViewModels(categories: List<Category>, color: Int): List<RangeViewModel> {
        return ArrayList<RangeViewModel>().apply {
            categories.forEach {
                val categoryColor = colorForCode(it.id, color)
                add(
                    RangeViewModel(
                        id = it.id,
                        label = it.label,
                        imageUrl = it.imageUrl,
                        depth = it.depth,
                        autoCompleteLabel = it.autoCompleteLabel,
                        subRanges = if (it.subcategoryList.isEmpty()) emptyList() else
                            toRangeViewModels(it.subcategoryList, categoryColor),
                        color = categoryColor
                    )
                )
            }
        }
    }

    // Category "8405" and everything below it use the #D2051E colour
    private fun colorForCode(code: String, default: Int): Int {
        return if (code == "8405") Color.parseColor("#D2051E") else default
    }

    fun loadJobDomains() {
        // The enabled flag is true only while the request is in flight, because both the success
        // and the error callbacks reset it to false.
        view?.setEnabled(true)

        val disposable = getAllJobDomain
            .stores
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe(
                { jobDomains ->
                    view?.setEnabled(false)

                    val list = jobDomains.map {
                        JobDomainViewModel(
                            id = it.id,
                            label = it.label,
                            depth = it.depth,
                            labelKey = it.labelKey,
                            color = it.color,
                            subRanges = toRangeViewModels(it.categoryList, it.color),
                            image = it.image ?: ""
                        )
                    }

                    // The two fixed domains always come after the loaded ones, and they are still
                    // shown when the repository returns an empty list.
                    val allJobDomains = list + HiltiJobDomainViewModel() + RenovJobDomainViewModel()

                    view?.showJobDomains(allJobDomains)
                },
                {
                    FirebaseCrashlytics.getInstance().recordException(it)
                    view?.setEnabled(false)

                    // 401 and 403 only hide progress. Other HTTP codes and unmatched exceptions
                    // fall through to showText. Service-unavailable and maintenance errors each
                    // get their own screen, with maintenanceInfo passed along.
                    when (it) {
                        is HttpException -> {
                            when (it.code()) {
                                401, 403 -> view?.hideProgress()
                                else -> view?.showText("")
                            }
                        }
                        is ServiceUnavailableException -> view?.showServiceUnavailable()
                        is MaintenanceException -> view?.showMaintenance(it.maintenanceInfo)
                        else -> view?.showText("")
                    }
                }
            )
        addDisposable(disposable)
    }

    fun logout() {
        val disposable = getProfile
            .logout()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .handleErrors()
            .subscribe({
                // The user id is cleared before navigating, so later crash reports are not tied to
                // the user who logged out.
                FirebaseCrashlytics.getInstance().setUserId("")
                view?.navigateToLogin()
            }, {
                // A failed logout is only recorded: the view is neither notified nor navigated, so
                // the user stays on this screen.
                FirebaseCrashlytics.getInstance().recordException(it)
            })
        addDisposable(disposable)
    }
}
