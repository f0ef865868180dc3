/*
 * Wraps a view tree inflated from the view_item_search_product layout, rooted in a FrameLayout,
 * and keeps typed references to its views: texts for name, reference, prices, discount, destock
 * title, stock and variant count, product and brand images, cart and comparator buttons, three
 * pack price rows, two barriers and a plain View. inflate builds the layout and passes it to bind;
 * bind looks each view up by id and throws if a required one is absent. Two views are optional, so
 * their fields may be null. All fields are final and set once by the private constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleria.R;

/**
 * Implements ViewBinding with a FrameLayout root; apart from the two fields marked Nullable, every
 * field is guaranteed non-null once bind has returned.
 */
public final class ViewItemSearchProductBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Bound from R.id.barrier3 rather than an id matching the field name; barrierFour likewise
     * comes from R.id.barrier4, so search layouts for those ids.
     */
    @NonNull
    public final Barrier barrierThree;

    @NonNull
    public final Barrier barrierFour;

    /**
     * May be null, because bind does not require this view; every use must check for null first.
     */
    @Nullable
    public final TextView buyableInStoreOnly;

    /**
     * Typed as AppCompatTextView, unlike most text fields here, as is productCommercialUnitPrice;
     * a plain TextView with this id would fail the lookup with ClassCastException.
     */
    @NonNull
    public final AppCompatTextView numberOfVariant;

    @NonNull
    public final ImageButton productAddToCart;

    @NonNull
    public final ImageButton productAddToComparator;

    @NonNull
    public final ImageView productBrandImage;

    @NonNull
    public final TextView productCommercialPrice;

    @NonNull
    public final AppCompatTextView productCommercialUnitPrice;

    @NonNull
    public final TextView productDestockTitle;

    @NonNull
    public final TextView productDiscount;

    @NonNull
    public final ImageView productImage;

    /**
     * Optional for the same reason as buyableInStoreOnly, so it too may be null.
     */
    @Nullable
    public final FrameLayout productImageContainer;

    @NonNull
    public final ImageView productIsTintable;

    @NonNull
    public final TextView productName;

    /**
     * Each of the three pack price rows is a LinearLayout container paired with a quantity
     * TextView and a text TextView; the rows are named One, Two and Third.
     */
    @NonNull
    public final LinearLayout productPackPriceOneContainer;

    @NonNull
    public final TextView productPackPriceOneQuantity;

    @NonNull
    public final TextView productPackPriceOneText;

    @NonNull
    public final LinearLayout productPackPriceThirdContainer;

    @NonNull
    public final TextView productPackPriceThirdQuantity;

    @NonNull
    public final TextView productPackPriceThirdText;

    @NonNull
    public final LinearLayout productPackPriceTwoContainer;

    @NonNull
    public final TextView productPackPriceTwoQuantity;

    @NonNull
    public final TextView productPackPriceTwoText;

    @NonNull
    public final TextView productRef;

    @NonNull
    public final TextView productStockAvailable;

    /**
     * Declared as a plain View, so any view type with this id satisfies bind; type-specific calls
     * need a cast by the caller.
     */
    @NonNull
    public final View roomvoBtn;

    /**
     * Private, so instances come only from bind; it assigns every argument unchecked, including
     * the two nullable ones, which may arrive as null.
     */
    private ViewItemSearchProductBinding(@NonNull FrameLayout rootView,
            @NonNull Barrier barrierThree, @NonNull Barrier barrierFour,
            @Nullable TextView buyableInStoreOnly, @NonNull AppCompatTextView numberOfVariant,
            @NonNull ImageButton productAddToCart, @NonNull ImageButton productAddToComparator,
            @NonNull ImageView productBrandImage, @NonNull TextView productCommercialPrice,
            @NonNull AppCompatTextView productCommercialUnitPrice,
            @NonNull TextView productDestockTitle, @NonNull TextView productDiscount,
            @NonNull ImageView productImage, @Nullable FrameLayout productImageContainer,
            @NonNull ImageView productIsTintable, @NonNull TextView productName,
            @NonNull LinearLayout productPackPriceOneContainer,
            @NonNull TextView productPackPriceOneQuantity, @NonNull TextView productPackPriceOneText,
            @NonNull LinearLayout productPackPriceThirdContainer,
            @NonNull TextView productPackPriceThirdQuantity,
            @NonNull TextView productPackPriceThirdText,
            @NonNull LinearLayout productPackPriceTwoContainer,
            @NonNull TextView productPackPriceTwoQuantity,
            @NonNull TextView productPackPriceTwoText, @NonNull TextView productRef,
            @NonNull TextView productStockAvailable, @NonNull View roomvoBtn) {
        this.rootView = rootView;
        this.barrierThree = barrierThree;
        this.barrierFour = barrierFour;
        this.buyableInStoreOnly = buyableInStoreOnly;
        this.numberOfVariant = numberOfVariant;
        this.productAddToCart = productAddToCart;
        this.productAddToComparator = productAddToComparator;
        this.productBrandImage = productBrandImage;
        this.productCommercialPrice = productCommercialPrice;
        this.productCommercialUnitPrice = productCommercialUnitPrice;
        this.productDestockTitle = productDestockTitle;
        this.productDiscount = productDiscount;
        this.productImage = productImage;
        this.productImageContainer = productImageContainer;
        this.productIsTintable = productIsTintable;
        this.productName = productName;
        this.productPackPriceOneContainer = productPackPriceOneContainer;
        this.productPackPriceOneQuantity = productPackPriceOneQuantity;
        this.productPackPriceOneText = productPackPriceOneText;
        this.productPackPriceThirdContainer = productPackPriceThirdContainer;
        this.productPackPriceThirdQuantity = productPackPriceThirdQuantity;
        this.productPackPriceThirdText = productPackPriceThirdText;
        this.productPackPriceTwoContainer = productPackPriceTwoContainer;
        this.productPackPriceTwoQuantity = productPackPriceTwoQuantity;
        this.productPackPriceTwoText = productPackPriceTwoText;
        this.productRef = productRef;
        this.productStockAvailable = productStockAvailable;
        this.roomvoBtn = roomvoBtn;
    }

    /**
     * Returns the FrameLayout the binding was built on, the same object passed to bind, so callers
     * need no cast.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Overload with no parent: there is no parent to build layout params from, and the item is
     * left unattached for the caller to add.
     */
    @NonNull
    public static ViewItemSearchProductBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewItemSearchProductBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the item root itself, which bind must cast to
        // FrameLayout; a non-null parent only supplies layout params, and attaching is done by
        // hand below.
        View root = inflater.inflate(R.layout.view_item_search_product, parent, false);
        // true requires a non-null parent; with a null parent the addView call throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so if a required view is absent the exception is thrown with
        // the item already attached to parent.
        return bind(root);
    }

    /**
     * Returns a binding or throws, never null. rootView must be a FrameLayout, cast only after all
     * lookups pass, and its descendants must carry the 25 required ids; the two optional ones may
     * be absent.
     */
    @NonNull
    public static ViewItemSearchProductBinding bind(@NonNull View rootView) {
        // Look up each child view; the first missing required one ends the search.
        // buyableInStoreOnly and productImageContainer are optional.
        int id;
        // A failed required lookup breaks out of this labeled block to the error code after it;
        // leaving the block any other way means returning a complete binding.
        missingId: {
            // id is declared outside the block so that after a break it still holds the id of the
            // failed lookup.
            id = R.id.barrier3;
            Barrier barrierThree = ViewBindings.findChildViewById(rootView, id);
            if (barrierThree == null) {
                break missingId;
            }

            id = R.id.barrier4;
            Barrier barrierFour = ViewBindings.findChildViewById(rootView, id);
            if (barrierFour == null) {
                break missingId;
            }

            // No null check follows, so a missing view is stored as null. The id assigned here is
            // overwritten by the next lookup before any break can happen, so the error message
            // never names an optional view.
            id = R.id.buyableInStoreOnly;
            TextView buyableInStoreOnly = ViewBindings.findChildViewById(rootView, id);

            // Order decides which id is reported: if numberOfVariant and productName are both
            // absent, the break happens here and the message names numberOfVariant.
            id = R.id.numberOfVariant;
            AppCompatTextView numberOfVariant = ViewBindings.findChildViewById(rootView, id);
            if (numberOfVariant == null) {
                break missingId;
            }

            id = R.id.productAddToCart;
            ImageButton productAddToCart = ViewBindings.findChildViewById(rootView, id);
            if (productAddToCart == null) {
                break missingId;
            }

            id = R.id.productAddToComparator;
            ImageButton productAddToComparator = ViewBindings.findChildViewById(rootView, id);
            if (productAddToComparator == null) {
                break missingId;
            }

            id = R.id.productBrandImage;
            ImageView productBrandImage = ViewBindings.findChildViewById(rootView, id);
            if (productBrandImage == null) {
                break missingId;
            }

            id = R.id.productCommercialPrice;
            TextView productCommercialPrice = ViewBindings.findChildViewById(rootView, id);
            if (productCommercialPrice == null) {
                break missingId;
            }

            id = R.id.productCommercialUnitPrice;
            // The target type is inferred from the declaration, so a view with this id that is not
            // an AppCompatTextView throws ClassCastException at this assignment instead of being
            // reported as missing.
            AppCompatTextView productCommercialUnitPrice = ViewBindings.findChildViewById(rootView, id);
            if (productCommercialUnitPrice == null) {
                break missingId;
            }

            id = R.id.productDestockTitle;
            TextView productDestockTitle = ViewBindings.findChildViewById(rootView, id);
            if (productDestockTitle == null) {
                break missingId;
            }

            id = R.id.productDiscount;
            TextView productDiscount = ViewBindings.findChildViewById(rootView, id);
            if (productDiscount == null) {
                break missingId;
            }

            id = R.id.productImage;
            ImageView productImage = ViewBindings.findChildViewById(rootView, id);
            if (productImage == null) {
                break missingId;
            }

            id = R.id.productImageContainer;
            // Second optional lookup; as with buyableInStoreOnly, id is replaced by the
            // productIsTintable id before the next check, so a break there reports
            // productIsTintable.
            FrameLayout productImageContainer = ViewBindings.findChildViewById(rootView, id);

            id = R.id.productIsTintable;
            ImageView productIsTintable = ViewBindings.findChildViewById(rootView, id);
            if (productIsTintable == null) {
                break missingId;
            }

            id = R.id.productName;
            TextView productName = ViewBindings.findChildViewById(rootView, id);
            if (productName == null) {
                break missingId;
            }

            id = R.id.productPackPriceOneContainer;
            // The three pack price rows need nine lookups in all, a container, a quantity and a
            // text view per row; any one missing fails the whole bind.
            LinearLayout productPackPriceOneContainer = ViewBindings.findChildViewById(rootView, id);
            if (productPackPriceOneContainer == null) {
                break missingId;
            }

            id = R.id.productPackPriceOneQuantity;
            TextView productPackPriceOneQuantity = ViewBindings.findChildViewById(rootView, id);
            if (productPackPriceOneQuantity == null) {
                break missingId;
            }

            id = R.id.productPackPriceOneText;
            TextView productPackPriceOneText = ViewBindings.findChildViewById(rootView, id);
            if (productPackPriceOneText == null) {
                break missingId;
            }

            id = R.id.productPackPriceThirdContainer;
            LinearLayout productPackPriceThirdContainer = ViewBindings.findChildViewById(rootView, id);
            if (productPackPriceThirdContainer == null) {
                break missingId;
            }

            id = R.id.productPackPriceThirdQuantity;
            TextView productPackPriceThirdQuantity = ViewBindings.findChildViewById(rootView, id);
            if (productPackPriceThirdQuantity == null) {
                break missingId;
            }

            id = R.id.productPackPriceThirdText;
            TextView productPackPriceThirdText = ViewBindings.findChildViewById(rootView, id);
            if (productPackPriceThirdText == null) {
                break missingId;
            }

            id = R.id.productPackPriceTwoContainer;
            LinearLayout productPackPriceTwoContainer = ViewBindings.findChildViewById(rootView, id);
            if (productPackPriceTwoContainer == null) {
                break missingId;
            }

            id = R.id.productPackPriceTwoQuantity;
            TextView productPackPriceTwoQuantity = ViewBindings.findChildViewById(rootView, id);
            if (productPackPriceTwoQuantity == null) {
                break missingId;
            }

            id = R.id.productPackPriceTwoText;
            TextView productPackPriceTwoText = ViewBindings.findChildViewById(rootView, id);
            if (productPackPriceTwoText == null) {
                break missingId;
            }

            id = R.id.productRef;
            TextView productRef = ViewBindings.findChildViewById(rootView, id);
            if (productRef == null) {
                break missingId;
            }

            id = R.id.productStockAvailable;
            TextView productStockAvailable = ViewBindings.findChildViewById(rootView, id);
            if (productStockAvailable == null) {
                break missingId;
            }

            id = R.id.roomvoBtn;
            // Any View subclass with this id passes, since the declared type is View.
            View roomvoBtn = ViewBindings.findChildViewById(rootView, id);
            if (roomvoBtn == null) {
                break missingId;
            }

            // All required views were found; the root is cast to FrameLayout here. Arguments must
            // stay in constructor order because many of them are TextViews, and a swapped pair
            // would still compile.
            return new ViewItemSearchProductBinding((FrameLayout) rootView, barrierThree,
                    barrierFour, buyableInStoreOnly, numberOfVariant, productAddToCart,
                    productAddToComparator, productBrandImage, productCommercialPrice,
                    productCommercialUnitPrice, productDestockTitle, productDiscount, productImage,
                    productImageContainer, productIsTintable, productName,
                    productPackPriceOneContainer, productPackPriceOneQuantity,
                    productPackPriceOneText, productPackPriceThirdContainer,
                    productPackPriceThirdQuantity, productPackPriceThirdText,
                    productPackPriceTwoContainer, productPackPriceTwoQuantity,
                    productPackPriceTwoText, productRef, productStockAvailable, roomvoBtn);
        }
        // Maps the numeric id to its package:type/entry name; if productRef is the first required
        // view absent, the message ends with id/productRef.
        String missingId = rootView.getResources().getResourceName(id);
        // Failure surfaces as an unchecked NullPointerException rather than a null return, so
        // callers never receive a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
