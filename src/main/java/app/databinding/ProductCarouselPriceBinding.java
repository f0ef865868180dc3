/*
 * Binds the product carousel price card by inflating its layout, then finding an add-to-cart
 * button, four text views and a linear container under the CardView root and holding them in
 * public final fields. Every path to a binding passes through bind, which resolves the six views
 * one at a time in declaration order and gives up at the first miss. Callers read the fields
 * directly, and nothing is reassigned after construction.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.torleria.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProductCarouselPriceBinding implements ViewBinding {
	@NonNull
	private final CardView rootView;

	@NonNull
	public final ImageButton productCarouselAddToCart;

	@NonNull
	public final TextView productCarouselProductCommercialPrice;

	@NonNull
	public final TextView productCarouselProductDestockTitle;

	@NonNull
	public final TextView productCarouselProductDiscount;

	@NonNull
	public final LinearLayout productCarouselProductPackPriceContainer;

	@NonNull
	public final TextView productCarouselWithdrawalFromStore;

	private ProductCarouselPriceBinding(
			@NonNull CardView rootView,
			@NonNull ImageButton productCarouselAddToCart,
			@NonNull TextView productCarouselProductCommercialPrice,
			@NonNull TextView productCarouselProductDestockTitle,
			@NonNull TextView productCarouselProductDiscount,
			@NonNull LinearLayout productCarouselProductPackPriceContainer,
			@NonNull TextView productCarouselWithdrawalFromStore
	) {
		this.rootView = rootView;
		this.productCarouselAddToCart = productCarouselAddToCart;
		this.productCarouselProductCommercialPrice = productCarouselProductCommercialPrice;
		this.productCarouselProductDestockTitle = productCarouselProductDestockTitle;
		this.productCarouselProductDiscount = productCarouselProductDiscount;
		this.productCarouselProductPackPriceContainer = productCarouselProductPackPriceContainer;
		this.productCarouselWithdrawalFromStore = productCarouselWithdrawalFromStore;
	}

	@Override
	@NonNull
	public CardView getRoot() {
		return rootView;
	}

	@NonNull
	public static ProductCarouselPriceBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ProductCarouselPriceBinding inflate(
    	@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent
	) {
		// Attach is always false here so the inflater returns the card itself; the view is added
		// to parent only afterwards, which requires parent to be non-null when attachToParent is
		// true.
		View root = inflater.inflate(R.layout.view_product_carousel_price_detail, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ProductCarouselPriceBinding bind(@NonNull  View rootView) {
		// id is declared outside the labelled block so the failure code after it can still read
		// the id of the view that was missing.
		int id;
		// Each failed lookup breaks out of this block and skips the constructor; only a run in
		// which all six lookups succeed reaches the return inside it.
		missingId: {
			id = R.id.productCarouselAddToCart;
			// The cast assumes the view under this id is an ImageButton; a different widget type
			// fails with ClassCastException rather than with the missing-view error.
			ImageButton productCarouselAddToCart = (ImageButton) ViewBindings.findChildViewById(rootView, id);
			if (productCarouselAddToCart == null) {
				break missingId;
			}

			id = R.id.productCarouselProductCommercialPrice;
			TextView productCarouselProductCommercialPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (productCarouselProductCommercialPrice == null) {
				break missingId;
			}

			id = R.id.productCarouselProductDestockTitle;
			TextView productCarouselProductDestockTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (productCarouselProductDestockTitle == null) {
				break missingId;
			}

			id = R.id.productCarouselProductDiscount;
			TextView productCarouselProductDiscount = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (productCarouselProductDiscount == null) {
				break missingId;
			}

			id = R.id.productCarouselProductPackPriceContainer;
			LinearLayout productCarouselProductPackPriceContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
			if (productCarouselProductPackPriceContainer == null) {
				break missingId;
			}

			id = R.id.productCarouselWithdrawalFromStore;
			TextView productCarouselWithdrawalFromStore = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (productCarouselWithdrawalFromStore == null) {
				break missingId;
			}

			// The root is cast to CardView only here, so a layout whose root has another type
			// fails at this point even after every child was found.
			return new ProductCarouselPriceBinding(
					(CardView) rootView, productCarouselAddToCart, productCarouselProductCommercialPrice,
					productCarouselProductDestockTitle, productCarouselProductDiscount,
					productCarouselProductPackPriceContainer, productCarouselWithdrawalFromStore
			);
		}
		// If, for example, the discount text is the first view not found, id equals
		// R.id.productCarouselProductDiscount and that resource's full name goes into the message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
