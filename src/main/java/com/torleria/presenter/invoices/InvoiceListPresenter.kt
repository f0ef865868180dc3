/*
 * Loads invoices matching a filter, tracks which of them the user has selected, and copies or
 * moves downloaded invoice files into a folder under Downloads. loadInvoices keeps the latest
 * list, which resetSelection and clearSelection walk by index to update every row. The select
 * methods keep selectedInvoices free of duplicates and always report its size to the download
 * button. The view supplies the map of downloaded invoices through setInvoiceMap, and both file
 * methods remove the handled ids from it.
 */
package com.torleria.presenter.invoices

import android.content.Context
import android.os.Build
import android.os.Environment
import androidx.annotation.RequiresApi
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.torleria.presenter.BasePresenter
import com.torleria.presenter.SchedulerProvider
import com.torleria.presenter.worksite.link.invoice.SelectableInvoiceItem
import com.torleria.view.invoices.DownloadInvoice
import com.torleria.view.os.copyToDownloads
import com.torleria.viewmodel.invoices.InvoiceFilterViewModel
import app.usecase.GetInvoiceUseCase
import java.io.File
import mappers.convert
import presentation.InvoiceListView

open class InvoiceListPresenter(
    private val context: Context,
    private val schedulers: SchedulerProvider,
    private val getInvoices: GetInvoiceUseCase
) : BasePresenter<InvoiceListView>() {

    /**
     * Last loaded list; the view's row positions are its indices.
     */
    private var invoices: List<SelectableInvoiceItem> = emptyList()
    private val selectedInvoices: MutableList<SelectableInvoiceItem> = mutableListOf()
    /**
     * Holds the map reference passed to setInvoiceMap, so removals here also change the caller's
     * map.
     */
    private var invoiceMap: MutableMap<Long, DownloadInvoice> = mutableMapOf()

    fun loadInvoices(filters: InvoiceFilterViewModel) {
        view?.setEnabled(true)

        // The filter model is converted to the use case's query, and results are handled on the ui
        // scheduler.
        val invoices = handleErrors(
            getInvoices.get(convert(filters))
                .observeOn(schedulers.ui())
                .subscribeOn(schedulers.io())
        )

        val disposable = invoices.subscribe({ list ->
            view?.setEnabled(false)
            val items = list.map(InvoiceItemConverter)
            this.invoices = items

            view?.showInvoiceList(items, filters.amountType, filters.invoiceNumber)
        }, { error ->
            FirebaseCrashlytics.getInstance().recordException(error)
            view?.setEnabled(false)
        })
        addDisposable(disposable)
    }

    /**
     * Selects every loaded invoice, so the selection becomes exactly the loaded list. For a list
     * of 3, rows 0 to 2 are marked and the button count becomes 3.
     */
    fun resetSelection() {
        selectedInvoices.clear()
        selectedInvoices.addAll(invoices)
        for (i in invoices.indices) {
            view?.showInvoiceSelected(i)
        }
        view?.updateDownloadButton(selectedInvoices.size)
    }

    fun selectInvoice(invoice: SelectableInvoiceItem, position: Int) {
        // Membership uses SelectableInvoiceItem equality, so selecting the same item twice leaves
        // the count unchanged.
        if (!selectedInvoices.contains(invoice)) {
            selectedInvoices.add(invoice)
            view?.showInvoiceSelected(position)
        }
        view?.updateDownloadButton(selectedInvoices.size)
    }

    fun deselectInvoice(invoice: SelectableInvoiceItem, position: Int) {
        if (selectedInvoices.contains(invoice)) {
            selectedInvoices.remove(invoice)
            view?.showInvoiceDeselected(position)
        }
        view?.updateDownloadButton(selectedInvoices.size)
    }

    fun clearSelection() {
        for (i in invoices.indices) {
            view?.showInvoiceDeselected(i)
        }
        selectedInvoices.clear()
        view?.updateDownloadButton(selectedInvoices.size)
    }

    fun showSelectedInvoices() {
        view?.downloadSelectedInvoices(selectedInvoices)
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    fun downloadInvoices(dataToWrite: Map<Long,DownloadInvoice>) {
        val contentResolver = context.contentResolver
        // The ids are copied into a list before any files are copied. The files come from the
        // passed map, while the later removal acts on invoiceMap.
        val invoiceToBeDeleted = dataToWrite.keys.toList()
        val contents = dataToWrite.values.map { it.downloadUri }
        val directory = Environment.DIRECTORY_DOWNLOADS + File.separator + "Mes factures ACME"
        contents.forEach {
            copyToDownloads(
                it,
                contentResolver,
                directory
            )
        }
        for (id in invoiceToBeDeleted) {
            invoiceMap.remove(id)
        }
    }

    fun setInvoiceMap(invoiceList: MutableMap<Long, DownloadInvoice>) {
        invoiceMap = invoiceList
    }

    fun moveInvoicesToFolder() {
        val path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        val directory = File(path, "Mes factures ACME")

        if (!directory.exists()) {
            directory.mkdirs()
        }

        val invoiceToBeDeleted = invoiceMap.keys.toList()
        val contents = invoiceMap.values.map { it.downloadUri }


        for (item in contents) {
            var file = File(item?.path!!)
            // The target keeps the last path segment with its leading slash, so /x/y/a.pdf gives
            // /a.pdf, resolved inside the new directory.
            val target = file.toString().substring(file.toString().lastIndexOf("/"))
            file.renameTo(
                File(
                    directory,
                    target
                )
            )
        }

        for (id in invoiceToBeDeleted) {
            invoiceMap.remove(id)
        }
    }
}
