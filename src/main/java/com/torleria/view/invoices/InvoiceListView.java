/*
 * Unlike most views here, this one does not extend BaseView; it brackets loading and receives
 * downloads keyed by Long id.
 */
package com.torleria.view.invoices;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public interface InvoiceListView {
	void showLoading();

	void showInvoicesById(@NotNull Map<Long, DownloadInvoice> downloadInvoiceMap);

	void hideLoading();
}
