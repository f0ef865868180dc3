/*
 * Declares what a presenter calls while linking lists to a work site: rows, their count, an error
 * code, and a selectable list with an optional link result. The nested helper can supply that
 * result from a bit mask.
 */
package com.torleria.presenter.worksite.link.list;

import com.torleria.presenter.order.LinkResultState;
import com.torleria.view.BaseView;
import com.torleria.viewmodel.worksite.WorkSiteListViewModel;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface WorkSiteListLinkView extends BaseView {
	void showLists(@NotNull List<WorkSiteListViewModel> lists);

	void showListCount(int number);

	void showErrorCode(int code);

	void setLists(@NotNull List<SelectableListItem> selectableListItems,
				  @Nullable LinkResultState result);

	final class WorkSiteListLinkDefaults {
		// Fills in the defaulted result argument selected by the mask before calling setLists.
		public static void setLists$default(
				WorkSiteListLinkView workSiteListLinkView,
				List list,
				LinkResultState linkResultState,
				int mask,
				Object handler
		) {
			if (handler != null) {
				throw new UnsupportedOperationException(
						"Super calls with default arguments not supported in this target, function: setLists"
				);
			} else {
				// Only bit 2 is tested, so mask 3 nulls the result and passes the list unchanged.
				if ((mask & 2) != 0) {
					linkResultState = null;
				}
				workSiteListLinkView.setLists(list, linkResultState);
			}
		}
	}
}
