/*
 * Declares what a presenter calls while linking estimates to a work site: estimate rows, their
 * count, the selected index, and a selectable list with an optional link result. The nested helper
 * fills an omitted result from a bit mask.
 */
package com.torleria.presenter.worksite.link.estimate;

import com.torleria.presenter.order.LinkResultState;
import com.torleria.view.BaseView;
import com.torleria.viewmodel.worksite.WorkSiteEstimateViewModel;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface WorkSiteEstimateLinkView extends BaseView {
	void showEstimates(@NotNull List<WorkSiteEstimateViewModel> estimates);

	void showEstimateCount(int number);

	void setSelectedIndex(int index);

	void setEstimates(@NotNull List<SelectableEstimateItem> selectableEstimateItems,
					  @Nullable LinkResultState result);

	final class WorkSiteEstimateLinkDefaults {
		// Fills in the defaulted result argument selected by the mask before calling setEstimates.
		public static void setEstimates$default(
				WorkSiteEstimateLinkView workSiteEstimateLinkView,
				List list,
				LinkResultState linkResultState,
				int mask,
				Object handler
		) {
			if (handler != null) {
				throw new UnsupportedOperationException(
						"Super calls with default arguments not supported in this target, function: setEstimates"
				);
			} else {
				// Bit 2 stands for the second argument, so mask 2 drops any passed result to null
				// while mask 0 keeps it.
				if ((mask & 2) != 0) {
					linkResultState = null;
				}
				workSiteEstimateLinkView.setEstimates(list, linkResultState);
			}
		}
	}
}
