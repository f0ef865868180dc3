/*
 * Binds a row listing another store's stock: opening hours, store name, quantity and distance
 * texts, a stock indicator image, and a selection icon with a FrameLayout, all found under a
 * ConstraintLayout root. inflate builds the layout and always finishes in bind, which fetches the
 * seven views in a fixed order and returns a binding only when all are present. The fields are
 * public and final, so callers set content on them directly.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torleria.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StoreItemBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final AppCompatTextView openingHours;

	@NonNull
	public final AppCompatImageView stockAvailable;

	@NonNull
	public final TextView storeItemPositionDistance;

	@NonNull
	public final AppCompatTextView storeName;

	@NonNull
	public final AppCompatTextView storeQuantity;

	@NonNull
	public final AppCompatImageView storeSelectIcon;

	@NonNull
	public final FrameLayout storeSelectIconLayout;

	private StoreItemBinding(
			@NonNull ConstraintLayout rootView,
			@NonNull AppCompatTextView openingHours,
			@NonNull AppCompatImageView stockAvailable,
			@NonNull TextView storeItemPositionDistance,
			@NonNull AppCompatTextView storeName,
			@NonNull AppCompatTextView storeQuantity,
			@NonNull AppCompatImageView storeSelectIcon,
			@NonNull FrameLayout storeSelectIconLayout
	) {
		this.rootView = rootView;
		this.openingHours = openingHours;
		this.stockAvailable = stockAvailable;
		this.storeItemPositionDistance = storeItemPositionDistance;
		this.storeName = storeName;
		this.storeQuantity = storeQuantity;
		this.storeSelectIcon = storeSelectIcon;
		this.storeSelectIconLayout = storeSelectIconLayout;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static StoreItemBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static StoreItemBinding inflate(
    	@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent
	) {
		// The inflater is told not to attach so it returns this row's root; adding it to parent
		// afterwards requires parent to be non-null when attachToParent is true.
		View root = inflater.inflate(R.layout.item_stock_other_store, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static StoreItemBinding bind(@NonNull  View rootView) {
		int id;
		// Every failed lookup leaves id holding the id of the missing view and jumps past the
		// return to the error lines below the block.
		missingId: {
			id = R.id.openingHours;
			AppCompatTextView openingHours = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
			if (openingHours == null) {
				break missingId;
			}

			id = R.id.stockAvailable;
			AppCompatImageView stockAvailable = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
			if (stockAvailable == null) {
				break missingId;
			}

			id = R.id.storeItemPositionDistance;
			// This view is cast to a plain TextView while the other texts use AppCompatTextView,
			// so any TextView or subclass under this id is accepted.
			TextView storeItemPositionDistance = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (storeItemPositionDistance == null) {
				break missingId;
			}

			id = R.id.storeName;
			AppCompatTextView storeName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
			if (storeName == null) {
				break missingId;
			}

			id = R.id.storeQuantity;
			AppCompatTextView storeQuantity = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
			if (storeQuantity == null) {
				break missingId;
			}

			id = R.id.storeSelectIcon;
			// storeSelectIcon is fetched before storeSelectIconLayout, so when both are absent the
			// error names storeSelectIcon.
			AppCompatImageView storeSelectIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
			if (storeSelectIcon == null) {
				break missingId;
			}

			id = R.id.storeSelectIconLayout;
			FrameLayout storeSelectIconLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
			if (storeSelectIconLayout == null) {
				break missingId;
			}

			return new StoreItemBinding(
					(ConstraintLayout) rootView, openingHours, stockAvailable,
					storeItemPositionDistance, storeName, storeQuantity, storeSelectIcon,
					storeSelectIconLayout
			);
		}
		// getResourceName turns the numeric id into its package:type/entry form, giving a readable
		// name in the exception message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
