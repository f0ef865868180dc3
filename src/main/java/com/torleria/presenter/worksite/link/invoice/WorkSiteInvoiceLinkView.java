/*
 * Declares what a presenter calls while linking invoices to a work site, including hiding them and
 * a selectable list shown with a tax mode and an optional link result. The nested helper fills
 * omitted arguments from a bit mask before delegating.
 */
package com.torleria.presenter.worksite.link.invoice;

import app.model.TaxMode;

import com.torleria.presenter.order.LinkResultState;
import com.torleria.view.BaseView;
import com.torleria.viewmodel.worksite.WorkSiteInvoiceViewModel;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface WorkSiteInvoiceLinkView extends BaseView {
	void showInvoices(@NotNull List<WorkSiteInvoiceViewModel> invoices);

	void showSelectedIndex(int index);

	void showInvoiceCount(int number);

	void hideInvoices();

	void setInvoices(@NotNull List<SelectableInvoiceItem> selectableInvoiceItems,
					 @NotNull TaxMode taxMode,
					 @Nullable LinkResultState result);

	final class WorkSiteInvoiceLinkDefaults {
		// Fills in the defaulted tax mode and result arguments selected by the mask before calling setInvoices.
		public static void setInvoices$default(
				WorkSiteInvoiceLinkView workSiteInvoiceLinkView,
				List list,
				TaxMode taxMode,
				LinkResultState linkResultState,
				int mask,
				Object handler
		) {
			if (handler != null) {
				throw new UnsupportedOperationException(
						"Super calls with default arguments not supported in this target, function: setInvoices"
				);
			} else {
				if ((mask & 2) != 0) {
					taxMode = TaxMode.HT;
				}
				// The bits are checked independently: mask 6 yields TaxMode.HT and a null result,
				// while mask 4 keeps the caller's tax mode and nulls only the result.
				if ((mask & 4) != 0) {
					linkResultState = null;
				}
				workSiteInvoiceLinkView.setInvoices(list, taxMode, linkResultState);
			}
		}
	}
}
