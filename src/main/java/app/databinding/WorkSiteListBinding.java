/*
 * Binds the work site list screen: a CoordinatorLayout root with a toolbar, a filter card and its
 * text, a swipe-to-refresh container, an EmptyRecyclerView, and an empty-state layout with title,
 * description and image. inflate produces the layout and passes its root to bind, which resolves
 * nine child views in sequence and aborts at the first one not found. workSiteListLayout is not
 * looked up at all; it is the root itself, so it and getRoot return the same CoordinatorLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torleria.R;
import com.torleria.view.utils.EmptyRecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WorkSiteListBinding implements ViewBinding {
	@NonNull
	private final CoordinatorLayout rootView;

	@NonNull
	public final TextView emptyViewDesc;

	@NonNull
	public final ImageView emptyViewImage;

	@NonNull
	public final TextView emptyViewTitle;

	@NonNull
	public final CardView workFilterField;

	@NonNull
	public final ConstraintLayout workSiteEmptyView;

	@NonNull
	public final TextView workSiteFilterTextView;

	@NonNull
	public final SwipeRefreshLayout workSiteListLoadingView;

	@NonNull
	public final EmptyRecyclerView workSiteListRecycler;

	@NonNull
	public final CoordinatorLayout workSiteListLayout;

	@NonNull
	public final Toolbar workSiteListToolbar;

	private WorkSiteListBinding(
			@NonNull CoordinatorLayout rootView,
			@NonNull TextView emptyViewDesc,
			@NonNull ImageView emptyViewImage,
			@NonNull TextView emptyViewTitle,
			@NonNull CardView workFilterField,
			@NonNull ConstraintLayout workSiteEmptyView,
			@NonNull TextView workSiteFilterTextView,
			@NonNull SwipeRefreshLayout workSiteListLoadingView,
			@NonNull EmptyRecyclerView workSiteListRecycler,
			@NonNull CoordinatorLayout workSiteListLayout,
			@NonNull Toolbar workSiteListToolbar
	) {
		this.rootView = rootView;
		this.emptyViewDesc = emptyViewDesc;
		this.emptyViewImage = emptyViewImage;
		this.emptyViewTitle = emptyViewTitle;
		this.workFilterField = workFilterField;
		this.workSiteEmptyView = workSiteEmptyView;
		this.workSiteFilterTextView = workSiteFilterTextView;
		this.workSiteListLoadingView = workSiteListLoadingView;
		this.workSiteListRecycler = workSiteListRecycler;
		this.workSiteListLayout = workSiteListLayout;
		this.workSiteListToolbar = workSiteListToolbar;
	}

	@Override
	@NonNull
	public CoordinatorLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static WorkSiteListBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static WorkSiteListBinding inflate(
    	@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent
	) {
		// Attach is false so the inflater returns the screen's root rather than parent; the manual
		// addView then needs a non-null parent whenever attachToParent is true.
		View root = inflater.inflate(R.layout.fragment_work_site_list, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static WorkSiteListBinding bind(@NonNull  View rootView) {
		int id;
		// Any failed lookup breaks out of this block with id still naming that view, skipping the
		// constructor call at its end.
		missingId: {
			id = R.id.emptyViewDesc;
			TextView emptyViewDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (emptyViewDesc == null) {
				break missingId;
			}

			id = R.id.emptyViewImage;
			ImageView emptyViewImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
			if (emptyViewImage == null) {
				break missingId;
			}

			id = R.id.emptyViewTitle;
			TextView emptyViewTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (emptyViewTitle == null) {
				break missingId;
			}

			id = R.id.workFilterField;
			CardView workFilterField = (CardView) ViewBindings.findChildViewById(rootView, id);
			if (workFilterField == null) {
				break missingId;
			}

			id = R.id.workSiteEmptyView;
			ConstraintLayout workSiteEmptyView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
			if (workSiteEmptyView == null) {
				break missingId;
			}

			id = R.id.workSiteFilterTextView;
			TextView workSiteFilterTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (workSiteFilterTextView == null) {
				break missingId;
			}

			id = R.id.workSiteListLoadingView;
			SwipeRefreshLayout workSiteListLoadingView = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
			if (workSiteListLoadingView == null) {
				break missingId;
			}

			id = R.id.workSiteListRecycler;
			// The cast requires the view under this id to be an EmptyRecyclerView or a subclass of
			// it; a plain RecyclerView would throw ClassCastException.
			EmptyRecyclerView workSiteListRecycler = (EmptyRecyclerView) ViewBindings.findChildViewById(rootView, id);
			if (workSiteListRecycler == null) {
				break missingId;
			}

			// There is no lookup or null check for this field, and a root that is not a
			// CoordinatorLayout throws ClassCastException here, before the toolbar is looked up.
			CoordinatorLayout workSiteListLayout = (CoordinatorLayout) rootView;

			// The toolbar is looked up last, so its absence is reported only after the root cast
			// succeeded.
			id = R.id.workSiteListToolbar;
			Toolbar workSiteListToolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
			if (workSiteListToolbar == null) {
				break missingId;
			}

			return new WorkSiteListBinding(
					(CoordinatorLayout) rootView, emptyViewDesc, emptyViewImage,
					emptyViewTitle, workFilterField, workSiteEmptyView, workSiteFilterTextView,
					workSiteListLoadingView, workSiteListRecycler, workSiteListLayout, workSiteListToolbar
			);
		}
		// For example, a layout lacking the filter card stops at the fourth lookup, and the
		// message reports the name of R.id.workFilterField.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
