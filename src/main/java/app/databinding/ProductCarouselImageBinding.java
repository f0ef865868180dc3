/*
 * Binds the views of one product carousel card rooted at a CardView: two images, a name and a
 * reference text, and a tint icon. inflate builds the card from its layout resource and hands it
 * to bind, which finds each child by id in field-name order. bind constructs the binding only when
 * all five exist, otherwise it throws a NullPointerException that names the first absent id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleria.R;

public final class ProductCarouselImageBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final AppCompatImageView productCarouselBrand;

    @NonNull
    public final AppCompatImageView productCarouselImage;

    @NonNull
    public final AppCompatTextView productCarouselProductName;

    @NonNull
    public final AppCompatTextView productCarouselProductRef;

    @NonNull
    public final AppCompatImageView productCarouselTintIcon;

    private ProductCarouselImageBinding(@NonNull CardView rootView,
                                        @NonNull AppCompatImageView productCarouselBrand,
                                        @NonNull AppCompatImageView productCarouselImage,
                                        @NonNull AppCompatTextView productCarouselProductName,
                                        @NonNull AppCompatTextView productCarouselProductRef,
                                        @NonNull AppCompatImageView productCarouselTintIcon) {
        this.rootView = rootView;
        this.productCarouselBrand = productCarouselBrand;
        this.productCarouselImage = productCarouselImage;
        this.productCarouselProductName = productCarouselProductName;
        this.productCarouselProductRef = productCarouselProductRef;
        this.productCarouselTintIcon = productCarouselTintIcon;
    }

    @NonNull
    @Override
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ProductCarouselImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProductCarouselImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the card, not parent; parent, when
        // given, only supplies layout params and must be non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.view_product_carousel_image, parent, false);
        if (attachToParent) {
            // Happens before bind, so a card missing a child id is already attached to parent when
            // bind throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProductCarouselImageBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The first two ids use underscores while the rest are camel case, so field names do
            // not mirror ids one to one; when an id is renamed in the layout, the R.id reference
            // here is what must change, not the field.
            id = R.id.product_carousel_brand;
            AppCompatImageView productCarouselBrand = ViewBindings.findChildViewById(rootView, id);
            if (productCarouselBrand != null) {
                id = R.id.product_carousel_image;
                AppCompatImageView productCarouselImage = ViewBindings.findChildViewById(rootView, id);
                if (productCarouselImage != null) {
                    id = R.id.productCarouselProductName;
                    AppCompatTextView productCarouselProductName = ViewBindings.findChildViewById(rootView, id);
                    if (productCarouselProductName != null) {
                        id = R.id.productCarouselProductRef;
                        AppCompatTextView productCarouselProductRef = ViewBindings.findChildViewById(rootView, id);
                        if (productCarouselProductRef != null) {
                            id = R.id.productCarouselTintIcon;
                            AppCompatImageView productCarouselTintIcon = ViewBindings.findChildViewById(rootView, id);
                            if (productCarouselTintIcon != null) {
                                // Reached only when every lookup succeeded; the CardView cast is
                                // last, so a wrong root type surfaces as ClassCastException only
                                // once all children are present.
                                return new ProductCarouselImageBinding((CardView) rootView, productCarouselBrand, productCarouselImage, productCarouselProductName, productCarouselProductRef, productCarouselTintIcon);
                            }
                        }
                    }
                }
            }
        }
        // id still holds the value of the lookup that returned null, so the message names exactly
        // that view, for example one ending in id/product_carousel_image.
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
