/*
 * Paged invoice list with the same select-to-link behaviour: pages come through a
 * PagingDataAdapter diffed with itemCallback, each row is highlighted by its isSelected flag, and
 * taps route to the link or unlink callback depending on that flag. Selection flips only when the
 * owner calls setItemChecked.
 */
package com.torleria.view.worksite.detail.link.invoice

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import app.databinding.InvoiceItemBinding
import app.model.TaxMode
import com.torleria.R
import com.torleria.presenter.worksite.link.invoice.SelectableInvoiceItem
import com.torleria.view.invoices.InvoicesPagingAdapter.InvoicePagingViewHolder
import com.torleria.view.extensions.getColorFromView

class InvoiceLinkAdapter(
    private val context: Context,
    private val linkInvoiceAction: (SelectableInvoiceItem, Int) -> Unit,
    private val unlinkInvoiceAction: (SelectableInvoiceItem, Int) -> Unit
) :
    PagingDataAdapter<SelectableInvoiceItem, InvoicePagingViewHolder>(itemCallback) {
    /**
     * Null until setAmountType is called; rows bound before then get null, and rows already on
     * screen keep their old amount until rebound.
     */
    private var amountType: TaxMode? = null

    fun setAmountType(amountType: TaxMode) {
        this.amountType = amountType
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): InvoicePagingViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: InvoiceItemBinding = InvoiceItemBinding.inflate(inflater, parent, false)
        return InvoicePagingViewHolder(context, binding)
    }

    override fun onBindViewHolder(holder: InvoicePagingViewHolder, position: Int) {
        val item = getItem(position)
        // Paged lists can hold null placeholders for unloaded items; such rows are left unbound
        // and get no click listener.
        if (item != null) {
            holder.bindInvoice(item.invoice, amountType)
            val itemView = holder.itemView
            if (item.isSelected) {
                itemView.setBackgroundColor(itemView.getColorFromView(R.color.colorPrimary))
            } else {
                itemView.setBackgroundColor(itemView.getColorFromView(android.R.color.transparent))
            }
            itemView.setOnClickListener {
                handleItemClick(
                    item,
                    this,
                    holder,
                    it
                )
            }
        }
    }

    private fun handleItemClick(
        item: SelectableInvoiceItem,
        invoiceLinkAdapter: InvoiceLinkAdapter,
        holder: InvoicePagingViewHolder,
        view: View
    ) {
        if (item.isSelected) {
            // The position is taken from the holder at click time, so it reflects moves since this
            // bind and may be NO_POSITION.
            invoiceLinkAdapter.unlinkInvoiceAction(item, holder.adapterPosition)
        } else {
            invoiceLinkAdapter.linkInvoiceAction(item, holder.adapterPosition)
        }
    }

    /**
     * A null (unloaded) item is not marked, but the row is still notified so it rebinds.
     */
    fun setItemChecked(selected: Boolean, position: Int) {
        val item = getItem(position)
        if (item != null) {
            item.isSelected = selected
        }
        notifyItemChanged(position)
    }
}
