/*
 * Shows an already loaded list of selectable invoices, and reuses the paged list's row holder to
 * draw each one. The screen hands over whole lists through ListAdapter, which diffs them against
 * the last list with selectableDiff before updating rows. The tax mode can be switched at any time
 * and applies to every row at once. Rows here never show the selection mark. A tap reports the
 * invoice's id and document id, and a long tap reports true.
 */
package com.torleria.view.invoices

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.databinding.InvoiceItemBinding
import app.model.TaxMode
import com.torleria.presenter.worksite.link.invoice.SelectableInvoiceItem
import com.torleria.view.invoices.InvoicesPagingAdapter.InvoicePagingViewHolder

/** The invoices that a filter found, in the rows of the paged list, amounts in the filter's tax mode. */
class InvoicesListAdapter(
    private val context: Context,
    private val onInvoiceClicked: (Int, Int) -> Unit,
    private val onLongClick: (Boolean) -> Unit,
    private val onSelected: (SelectableInvoiceItem, Int) -> Unit,
    private val onDeselected: (SelectableInvoiceItem, Int) -> Unit
) : ListAdapter<SelectableInvoiceItem, InvoicePagingViewHolder>(selectableDiff) {

    /**
     * Starts in HT, and only setAmountType changes it.
     */
    private var amountType: TaxMode = TaxMode.HT

    fun setAmountType(amountType: TaxMode) {
        this.amountType = amountType
        // Every row prints its amount in this mode, so all of them have to be rebound, not just
        // one.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        InvoicePagingViewHolder(context, InvoiceItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: InvoicePagingViewHolder, position: Int) {
        val item = getItem(position)
        holder.bindInvoice(item.invoice, amountType)
        // The first argument false keeps the selection button gone and the PDF button shown,
        // whatever isSelected holds.
        holder.showSelection(false, item.isSelected)
        holder.itemView.setOnClickListener { onInvoiceClicked(item.invoice.id, item.invoice.documentId) }
        holder.itemView.setOnLongClickListener {
            onLongClick(true)
            true
        }
    }
}

/**
 * Identity compares whole items with equals, while contents compare only the invoice inside them.
 */
private val selectableDiff = object : DiffUtil.ItemCallback<SelectableInvoiceItem>() {
    override fun areItemsTheSame(oldItem: SelectableInvoiceItem, newItem: SelectableInvoiceItem) = oldItem == newItem
    override fun areContentsTheSame(oldItem: SelectableInvoiceItem, newItem: SelectableInvoiceItem) = oldItem.invoice == newItem.invoice
}
