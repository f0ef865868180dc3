/*
 * Pages raw invoices from the Paging library into rows, converting each one to InvoiceData with
 * InvoiceMapper when it is bound, and always prints the HT amount. Selection state lives in this
 * adapter: a flag for the mode and a set of selected invoice ids. onBindViewHolder reads that
 * state to mark each row, and the click listener updates it before calling back with the row's
 * current position. Taps only count as selections after enableSelection, and disableSelection
 * forgets every chosen id. loadPage lets the screen pull in a neighbouring page on demand.
 */
package com.torleria.view.invoices

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.InvoiceItemBinding
import app.model.Invoice
import app.model.TaxMode
import com.torleria.R
import com.torleria.presenter.worksite.link.invoice.SelectableInvoiceItem
import com.torleria.view.os.formatEuroPrice
import tb.InvoiceData
import tb.InvoiceMapper
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The company's invoices page by page. A tap downloads one; a long tap starts the selection, in
 * which taps select and deselect the invoices to download together.
 */
class InvoicesPagingAdapter(
    private val context: Context,
    private val onInvoiceClicked: (Int, Int) -> Unit,
    private val onLongClick: (Boolean) -> Unit,
    private val onSelected: (SelectableInvoiceItem, Int) -> Unit,
    private val onDeselected: (SelectableInvoiceItem, Int) -> Unit
) : PagingDataAdapter<Invoice, InvoicesPagingAdapter.InvoicePagingViewHolder>(invoiceDiff) {

    private var selectionEnabled = false
    /**
     * Keyed by invoice id rather than by position, so a selection stays with its invoice when
     * pages load and positions shift.
     */
    private val selected = mutableSetOf<Int>()

    fun enableSelection() {
        selectionEnabled = true
        // Every bound row has to swap the PDF button for the selection button.
        notifyDataSetChanged()
    }

    fun disableSelection() {
        selectionEnabled = false
        // Clearing the set here means the next enableSelection starts with nothing chosen.
        selected.clear()
        notifyDataSetChanged()
    }

    /** Reads the row after (or before) the position, which has the pager load the page it is on. */
    fun loadPage(next: Boolean, position: Int) {
        // For example, next at position 19 reads row 20. A target of -1, or one equal to
        // itemCount, is skipped, so the first and last rows never ask for anything, and the value
        // that getItem returns is dropped.
        val target = if (next) position + 1 else position - 1
        if (target in 0 until itemCount) getItem(target)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        InvoicePagingViewHolder(context, InvoiceItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: InvoicePagingViewHolder, position: Int) {
        // Null is a placeholder that has not loaded yet, and the row is then left as it was.
        val invoice = getItem(position) ?: return
        // Selection is looked up by id on every bind, so notifyItemChanged is enough to redraw a
        // row after it is toggled.
        val item = SelectableInvoiceItem(InvoiceMapper.convert(invoice), invoice.id in selected)
        holder.bindInvoice(item.invoice, TaxMode.HT)
        holder.showSelection(selectionEnabled, item.isSelected)
        holder.itemView.setOnClickListener {
            // Read at tap time, because the position known at bind time can go stale as pages are
            // inserted or dropped.
            val at = holder.bindingAdapterPosition
            when {
                // Outside selection, a tap hands over the invoice id and its docNumber.
                !selectionEnabled -> onInvoiceClicked(invoice.id, invoice.docNumber)
                // remove returns true only when the id was in the set, so a single call both tests
                // for and performs the deselection.
                selected.remove(invoice.id) -> onDeselected(item, at)
                else -> {
                    selected.add(invoice.id)
                    onSelected(item, at)
                }
            }
            // Rebinds the tapped row so showSelection picks up its new membership in the set.
            if (selectionEnabled) notifyItemChanged(at)
        }
        holder.itemView.setOnLongClickListener {
            // The long tap is consumed and only reported; selection mode itself starts with
            // enableSelection.
            onLongClick(true)
            true
        }
    }

    /** One invoice row: number, store, date and amount, with its selection mark. */
    class InvoicePagingViewHolder(private val context: Context, val binding: InvoiceItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * TTC prints the tax-inclusive price with its own label; HT, null or any other mode prints
         * the HT price.
         */
        fun bindInvoice(invoice: InvoiceData, amountType: TaxMode?) = with(binding) {
            // The number shown is the document id, not the invoice's id.
            invoiceItemId.text = invoice.documentId.toString()
            invoiceItemStoreName.text = invoice.storeName
            // A new formatter is made on every bind, in the device locale, with the day, month and
            // year order fixed by the pattern.
            invoiceItemDate.text = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(invoice.date)
            invoiceItemPrice.text = if (amountType == TaxMode.TTC) context.getString(R.string.orderItemPriceTVALabel, formatEuroPrice(invoice.priceTTC))
            else context.getString(R.string.orderItemPriceLabel, formatEuroPrice(invoice.priceHT))
        }

        /**
         * The selection button and the PDF button are always opposite, so exactly one of the two
         * shows.
         */
        fun showSelection(selectionEnabled: Boolean, isSelected: Boolean) {
            binding.selectInvoiceButton.visibility = if (selectionEnabled) View.VISIBLE else View.GONE
            binding.selectInvoiceButton.isSelected = isSelected
            binding.invoiceItemPdfButton.visibility = if (selectionEnabled) View.GONE else View.VISIBLE
        }
    }
}

/**
 * Rows match by invoice id, so a refreshed page updates rows in place, and any change to a field
 * rebinds that row.
 */
private val invoiceDiff = object : DiffUtil.ItemCallback<Invoice>() {
    override fun areItemsTheSame(oldItem: Invoice, newItem: Invoice) = oldItem.id == newItem.id
    override fun areContentsTheSame(oldItem: Invoice, newItem: Invoice) = oldItem == newItem
}
