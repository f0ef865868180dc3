/*
 * Holds the views of a cart product package row: two image views and three text views found under
 * a ConstraintLayout root. inflate creates the layout and hands its root to bind, which looks up
 * the five ids in order and either builds the binding with all of them or throws, naming the first
 * absent one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torleria.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProductPackageBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout rootView;

	@NonNull
	public final AppCompatImageView productPackageImage;

	@NonNull
	public final AppCompatTextView productPackageName;

	@NonNull
	public final AppCompatTextView productPackageQuantity;

	@NonNull
	public final AppCompatTextView productPackageRef;

	@NonNull
	public final AppCompatImageView startIcon;

	private ProductPackageBinding(
			@NonNull ConstraintLayout rootView,
			@NonNull AppCompatImageView productPackageImage,
			@NonNull AppCompatTextView productPackageName,
			@NonNull AppCompatTextView productPackageQuantity,
			@NonNull AppCompatTextView productPackageRef,
			@NonNull AppCompatImageView startIcon
	) {
		this.rootView = rootView;
		this.productPackageImage = productPackageImage;
		this.productPackageName = productPackageName;
		this.productPackageQuantity = productPackageQuantity;
		this.productPackageRef = productPackageRef;
		this.startIcon = startIcon;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ProductPackageBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ProductPackageBinding inflate(
    	@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent
	) {
		// Inflating without attaching makes the inflater return this row's root; it is added to
		// parent afterwards, so attachToParent true needs a non-null parent.
		View root = inflater.inflate(R.layout.view_item_cart_product_package, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ProductPackageBinding bind(@NonNull  View rootView) {
		int id;
		// The labelled block gives every lookup one exit to the shared error lines below instead
		// of nesting one if per view.
		missingId: {
			id = R.id.productPackageImage;
			AppCompatImageView productPackageImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
			if (productPackageImage == null) {
				break missingId;
			}

			id = R.id.productPackageName;
			AppCompatTextView productPackageName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
			if (productPackageName == null) {
				break missingId;
			}

			id = R.id.productPackageQuantity;
			AppCompatTextView productPackageQuantity = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
			if (productPackageQuantity == null) {
				break missingId;
			}

			id = R.id.productPackageRef;
			AppCompatTextView productPackageRef = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
			if (productPackageRef == null) {
				break missingId;
			}

			// startIcon is checked last, so its absence is reported only when the four earlier
			// views were all found.
			id = R.id.startIcon;
			AppCompatImageView startIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
			if (startIcon == null) {
				break missingId;
			}

			return new ProductPackageBinding(
					(ConstraintLayout) rootView, productPackageImage, productPackageName,
					productPackageQuantity, productPackageRef, startIcon
			);
		}
		// When productPackageQuantity is the first view not found, id was last set to its id, so
		// the message ends in that resource's name.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
