package com.torleria.presenter.worksite.link.invoice

import tb.InvoiceData

data class SelectableInvoiceItem(
    val invoice: InvoiceData,
    var isSelected: Boolean = false
) {
    // Items are equal when they wrap the same invoice id.
    override fun equals(other: Any?): Boolean {
        // isSelected is ignored, so toggling the flag never changes equality or list membership.
        return other != null && other is SelectableInvoiceItem &&
                other.invoice.id == invoice.id
    }

    // Keeps the identity hash instead of the generated data class one.
    override fun hashCode(): Int {
        return super.hashCode()
    }
}
