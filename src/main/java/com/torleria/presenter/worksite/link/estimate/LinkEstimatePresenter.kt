/*
 * Lets the user choose estimates to link to the work site identified by worksiteId. loadEstimates
 * fetches estimates on the io scheduler and drops any whose id is already in
 * initialSelectedEstimates. It wraps the rest as unselected items and passes them to the view with
 * a result state. selectEstimate and deselectEstimate build up a set of picks, and
 * linkSelectedEstimates sends each pick's id and number to the sync repository, then returns the
 * same picks to the view on success. Both requests record failures to Crashlytics and register
 * their subscriptions through addDisposable.
 */
package com.torleria.presenter.worksite.link.estimate

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.torleria.presenter.BasePresenter
import com.torleria.presenter.SchedulerProvider
import com.torleria.presenter.order.LinkResultState
import com.torleria.viewmodel.worksite.WorkSiteEstimateViewModel
import app.domain.repository.EstimateRepository
import app.estimates.toViewModel
import app.model.EstimateItem
import app.model.WorkSiteEstimate
import domain.DocumentSyncRepository

class LinkEstimatePresenter(
    private val worksiteId: Int,
    private val initialSelectedEstimates: List<WorkSiteEstimateViewModel>,
    private val schedulers: SchedulerProvider,
    private val getEstimates: EstimateRepository,
    private val linkWorkSite: DocumentSyncRepository
) : BasePresenter<WorkSiteEstimateLinkView>() {

    /**
     * Picks gathered by selectEstimate and deselectEstimate; linkSelectedEstimates sends a
     * snapshot of this set.
     */
    private val selectedEstimates = mutableSetOf<SelectableEstimateItem>()

    fun selectEstimate(order: SelectableEstimateItem, position: Int) {
        // Acts only when the item is absent, so selecting it again neither re-adds it nor notifies
        // the view again.
        if (!selectedEstimates.contains(order)) {
            selectedEstimates.add(order)
            view?.showEstimateCount(position)
        }
    }

    fun deselectEstimate(order: SelectableEstimateItem, position: Int) {
        // Counterpart of selectEstimate: the view is told only when an item was actually removed.
        if (selectedEstimates.contains(order)) {
            selectedEstimates.remove(order)
            view?.setSelectedIndex(position)
        }
    }

    fun loadEstimates() {
        // The view is set enabled while the request runs and reset to false in both the success
        // and the error branch.
        view?.setEnabled(true)
        addDisposable(getEstimates.getEstimates()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe(
                {
                    view?.setEnabled(false)
                    if (it.isEmpty()) {
                        view?.setEstimates(emptyList(), LinkResultState.NO_ELEMENTS)
                    } else {
                        // Example: fetched ids 1, 2 and 3 with id 2 already linked leaves 1 and 3;
                        // if every id is linked, the list is empty and ALL_IS_ALREADY_LINKED is
                        // shown instead.
                        val filtered = it.asSequence()
                            .filter(NotSelectedFilter())
                        if (filtered.toList().isEmpty()) {
                            view?.setEstimates(emptyList(), LinkResultState.ALL_IS_ALREADY_LINKED)
                        } else {
                            // The sequence is lazy, so the filter runs again here; a null state
                            // marks an ordinary list.
                            val result = filtered.map(SelectableEstimateMapper).toList()
                            view?.setEstimates(result, null)
                        }
                    }
                },
                {
                    FirebaseCrashlytics.getInstance().recordException(it)
                    view?.setEnabled(false)
                }
            ))
    }

    fun linkSelectedEstimates() {
        view?.setEnabled(true)
        // The snapshot makes the request and the success callback use the same items, even if the
        // set changes while the request runs.
        val selectedEstimates = selectedEstimates.toList()
        addDisposable(linkWorkSite.syncEstimates(
            worksiteId,
            selectedEstimates.map {
                WorkSiteEstimate(it.estimate.id, it.estimate.number)
            }
        ).subscribeOn(schedulers.io()).observeOn(
            schedulers.ui()
        ).subscribe(
            {
                view?.setEnabled(false)
                view?.showEstimates(selectedEstimates.map {
                    WorkSiteEstimateViewModel(it.estimate.id, it.estimate.number)
                })
            },
            {
                FirebaseCrashlytics.getInstance().recordException(it)
                view?.setEnabled(false)
            }
        ))
    }

    // Keeps only the estimates that are not already linked to the work site
    private inner class NotSelectedFilter : (EstimateItem) -> Boolean {
        /**
         * Scans the linked list once for each estimate and matches by id only.
         */
        override fun invoke(estimate: EstimateItem): Boolean {
            return initialSelectedEstimates.none { it.id == estimate.id }
        }

    }

    private object SelectableEstimateMapper : (EstimateItem) -> SelectableEstimateItem {
        override fun invoke(estimate: EstimateItem): SelectableEstimateItem {
            // Each wrapped item starts unselected.
            return SelectableEstimateItem(estimate = estimate.toViewModel(), isSelected = false)
        }
    }
}
