/*
 * Shows the customer lists that can still be linked to a work site, tracks which ones the user
 * picks, and sends those picks to be synced. loadLists fetches lists on the io scheduler, keeps
 * only USER lists not already linked, and gives the view either mapped items or a LinkResultState.
 * linkSelectedLists sends the current selection through syncLists and, on success, shows it as
 * work site view models. select and deselect change the shared selectedItems set that
 * linkSelectedLists reads. Each request calls setEnabled(true) first and setEnabled(false) on
 * success or error.
 */
package com.torleria.presenter.worksite.link.list

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.torleria.presenter.BasePresenter
import com.torleria.presenter.SchedulerProvider
import com.torleria.presenter.order.LinkResultState
import com.torleria.viewmodel.worksite.WorkSiteListViewModel
import app.model.ActivationSource
import app.model.CustomerList
import app.model.WorkSiteList
import domain.DocumentSyncRepository
import usecase.CustomerListUseCase
import app.viewmodel3.toListItemViewModel

class LinkListPresenter(
    private val worksiteId: Int,
    private val initialSelectedLists: List<WorkSiteListViewModel>,
    private val schedulers: SchedulerProvider,
    private val getLists: CustomerListUseCase,
    private val linkWorkSite: DocumentSyncRepository
) : BasePresenter<WorkSiteListLinkView>() {

    /**
     * SelectableListItem equality compares only list ids, so the set holds at most one entry per
     * list id.
     */
    private val selectedItems = mutableSetOf<SelectableListItem>()

    fun select(order: SelectableListItem, position: Int) {
        // A repeated select of the same list id is ignored, so showListCount is not called again.
        if (!selectedItems.contains(order)) {
            selectedItems.add(order)
            view?.showListCount(position)
        }
    }

    fun loadLists() {
        view?.setEnabled(true)
        addDisposable(getLists.getLists()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe(
                { lists ->
                    view?.setEnabled(false)
                    if (lists.isEmpty())
                        view?.setLists(emptyList(), LinkResultState.NO_ELEMENTS)
                    else {
                        // Example: for fetched ids 1, 2 and 3, where 2 is already linked and 3 is
                        // not a USER list, only list 1 is offered.
                        val selectableLists = lists
                            .asSequence()
                            .filter {
                                !initialSelectedLists.any { list ->
                                    it.id == list.id
                                } && it.type == ActivationSource.USER
                            }
                        // If lists were fetched but none pass the filter, the state is
                        // ALL_IS_ALREADY_LINKED. An empty fetch gives NO_ELEMENTS instead.
                        if (selectableLists.toList().isEmpty())
                            view?.setLists(emptyList(), LinkResultState.ALL_IS_ALREADY_LINKED)
                        else
                            view?.setLists(
                                selectableLists.map(LinkableItemMapper).toList(), null
                            )
                    }
                },
                {
                    // On failure the error goes to Crashlytics and the view gets no lists.
                    FirebaseCrashlytics.getInstance().recordException(it)
                    view?.setEnabled(false)
                }))
    }

    fun linkSelectedLists() {
        view?.setEnabled(true)
        // The selection is copied before the async call, so the success handler shows exactly what
        // was sent even if the user changes the selection meanwhile.
        val selectedLists = selectedItems.toList()
        addDisposable(linkWorkSite.syncLists(
            worksiteId,
            selectedLists.map { WorkSiteList(it.list.id, it.list.label, it.list.count) }).subscribeOn(
            schedulers.io()
        )
            .observeOn(schedulers.ui())
            .subscribe(
                {
                    view?.setEnabled(false)
                    view?.showLists(selectedLists.map { list ->
                        WorkSiteListViewModel(
                            id = list.list.id,
                            title = list.list.label,
                            count = list.list.count
                        )
                    })
                },
                {
                    FirebaseCrashlytics.getInstance().recordException(it)
                    view?.setEnabled(false)
                }))
    }

    fun deselect(order: SelectableListItem, position: Int) {
        if (selectedItems.contains(order)) {
            selectedItems.remove(order)
            view?.showErrorCode(position)
        }
    }

    /**
     * This is a single stateless object, so it can be passed directly to map.
     */
    private object LinkableItemMapper : (CustomerList) -> SelectableListItem {
        override fun invoke(listItem: CustomerList): SelectableListItem {
            return SelectableListItem(listItem.toListItemViewModel())
        }
    }
}
