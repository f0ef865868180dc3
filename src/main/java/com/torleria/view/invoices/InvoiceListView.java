package com.torleria.view.invoices;

import java.util.Map;

import ye.l_2;

public interface InvoiceListView {
	void showLoading();

	/**
	 * Invoices are keyed by their Long id. This view does not extend BaseView.
	 */
	void showInvoicesById(@l_2 Map<Long, DownloadInvoice> downloadInvoiceMap);

	void hideLoading();
}
