/*
 * Declares what a presenter calls while linking orders to a work site. Unlike the sibling link
 * views, its selectable list takes a WorkSiteOrderLinkResult instead of LinkResultState, alongside
 * a tax mode. The nested helper fills omitted arguments from a bit mask.
 */
package com.torleria.presenter.worksite.link.order;

import app.model.TaxMode;

import com.torleria.view.BaseView;
import com.torleria.viewmodel.worksite.WorkSiteOrderViewModel;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface WorkSiteOrderLinkView extends BaseView {
	void showOrders(@NotNull List<WorkSiteOrderViewModel> orders);

	void showSelectedIndex(int index);

	void showOrderCount(int number);

	void setOrders(@NotNull List<SelectableOrderItem> selectableOrderItems,
				   @NotNull TaxMode taxMode,
				   @Nullable WorkSiteOrderLinkResult result);

	final class WorkSiteOrderLinkDefaults {
		// Fills in the defaulted tax mode and result arguments selected by the mask before calling setOrders.
		public static void setOrders$default(
				WorkSiteOrderLinkView workSiteOrderLinkView,
				List list,
				TaxMode taxMode,
				WorkSiteOrderLinkResult workSiteOrderLinkResult,
				int mask,
				Object handler
		) {
			if (handler != null) {
				throw new UnsupportedOperationException(
						"Super calls with default arguments not supported in this target, function: setOrders"
				);
			} else {
				// With mask 2 only the tax mode falls back to TaxMode.HT; with mask 6 the result
				// also becomes null.
				if ((mask & 2) != 0) {
					taxMode = TaxMode.HT;
				}
				if ((mask & 4) != 0) {
					workSiteOrderLinkResult = null;
				}
				workSiteOrderLinkView.setOrders(list, taxMode, workSiteOrderLinkResult);
			}
		}
	}
}
