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

import e4.b_2;
import e4.c_2;

/**
 * Typed view references for the item_stock_other_store layout. bind makes sure all seven child
 * views are present before an instance exists.
 */
public final class StoreItemBinding implements b_2 {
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
		// parent only provides layout params here. Attaching happens by hand below and needs a
		// non-null parent when attachToParent is true.
		View root = inflater.inflate(R.layout.item_stock_other_store, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	/**
	 * The root must be a ConstraintLayout, or the cast in the constructor call throws
	 * ClassCastException after all lookups pass.
	 */
	@NonNull
	public static StoreItemBinding bind(@NonNull  View rootView) {
		int id;
		// Lookups run in field order and stop at the first null. Reordering them changes which id
		// the exception reports when several views are missing.
		missingId: {
			id = R.ViewIds.openingHours;
			AppCompatTextView openingHours = (AppCompatTextView) c_2.a(rootView, id);
			if (openingHours == null) {
				break missingId;
			}

			id = R.ViewIds.stockAvailable;
			AppCompatImageView stockAvailable = (AppCompatImageView) c_2.a(rootView, id);
			if (stockAvailable == null) {
				break missingId;
			}

			id = R.ViewIds.storeItemPositionDistance;
			TextView storeItemPositionDistance = (TextView) c_2.a(rootView, id);
			if (storeItemPositionDistance == null) {
				break missingId;
			}

			id = R.ViewIds.storeName;
			AppCompatTextView storeName = (AppCompatTextView) c_2.a(rootView, id);
			if (storeName == null) {
				break missingId;
			}

			id = R.ViewIds.storeQuantity;
			AppCompatTextView storeQuantity = (AppCompatTextView) c_2.a(rootView, id);
			if (storeQuantity == null) {
				break missingId;
			}

			id = R.ViewIds.storeSelectIcon;
			AppCompatImageView storeSelectIcon = (AppCompatImageView) c_2.a(rootView, id);
			if (storeSelectIcon == null) {
				break missingId;
			}

			id = R.ViewIds.storeSelectIconLayout;
			FrameLayout storeSelectIconLayout = (FrameLayout) c_2.a(rootView, id);
			if (storeSelectIconLayout == null) {
				break missingId;
			}

			return new StoreItemBinding(
					(ConstraintLayout) rootView, openingHours, stockAvailable,
					storeItemPositionDistance, storeName, storeQuantity, storeSelectIcon,
					storeSelectIconLayout
			);
		}
		// id still holds the lookup that broke out of the block.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
