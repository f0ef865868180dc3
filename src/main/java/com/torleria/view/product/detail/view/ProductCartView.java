/*
 * Declares the calls that render the product's cart area: main information, colour and variant,
 * attributes and pictograms, stock, bundles, related products and the add-to-cart block, plus
 * links, messages, a snackbar and loading. The nested defaults class supplies Kotlin-style default
 * arguments. Callers pass a bit mask whose set bits choose which trailing parameters take their
 * default, and a last argument that must be null; each helper then forwards to the matching
 * interface method on the given view.
 */
package com.torleria.view.product.detail.view;

import android.net.Uri;

import app.model.AnalyticsProduct;
import app.model.BundleProduct;
import app.model.SuperBundleModel;
import app.model.Variant;

import app.viewmodel2.BrandClickData;

import com.torleria.presenter.product.detail.coroutine.ProductAttributesPicto;
import com.torleria.view.BaseView;
import com.torleria.viewmodel.cart.BundleComponentViewModel;
import com.torleria.viewmodel.product.AddProductToCartViewModel;

import java.util.List;

import app.product2.ProductDetailMainInformationViewModel;
import app.product2.ProductDetailStockViewModel;
import app.product2.ProductDetailAttributeViewModel;

import ui.productcolor.ProductColorUIModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Encapsulates product specific concerns.
 *
 * This view handles stock, cart, bundles, product attributes and displays.
 */
public interface ProductCartView extends BaseView {

    void showSubtitleText(@NotNull String colorText);

    void showProduct(@NotNull AnalyticsProduct product);

    void openLink(@NotNull Uri uri);

    void showProductColor(
            @NotNull String productName,
            @Nullable ProductColorUIModel colorVm
    );

    void showRelatedProducts(@NotNull List<BundleProduct> products);

    void showDetailAttributes(
            @Nullable String iconUrl,
            @NotNull List<ProductDetailAttributeViewModel> leftAttributes,
            @NotNull List<ProductDetailAttributeViewModel> rightAttributes,
            @NotNull BrandClickData brandClick,
            @NotNull String brandName
    );

    void showMessage(@NotNull String messageResId);

    void showVariant(
            @NotNull String code,
            @NotNull String unit,
            @Nullable ProductColorUIModel color
    );

    void showSuperBundle(@NotNull SuperBundleModel bundle);

    void showAttributesPicto(
            @NotNull String header,
            @Nullable String body,
            @NotNull List<String> disclaimers,
            @NotNull ProductAttributesPicto pictoOrNull
    );

    void showCartLines(
            @NotNull List<Variant> variants,
            @NotNull String currency,
            @NotNull String unit
    );

    /**
     * storeHit is the parameter that the displayStock helper below can default to false.
     */
    void displayStock(
            @NotNull ProductDetailStockViewModel stock,
            boolean storeHit
    );

    void showBundle(@NotNull List<BundleComponentViewModel> bundles);

    void showSnackbar(
            @NotNull String text,
            @NotNull String disclaimer
    );

    /**
     * The third flag is named updating here and isUpdatingFromBackend in the defaults helper,
     * which forwards it in this position.
     */
    void displayCart(
            @NotNull AddProductToCartViewModel vm,
            boolean quantityChanged,
            boolean updating
    );

    void showMainInformation(
            @NotNull ProductDetailMainInformationViewModel vm
    );

    void hideCart();

    void setLoading(boolean loading);

    /**
     * Helpers for optional parameters with default values.
     */
    final class ProductCartViewDefaults {

    /**
     * Calls displayCart with isUpdatingFromBackend defaulting to false.
     */
    public static void displayCart(
                ProductCartView view,
                AddProductToCartViewModel vm,
                boolean quantityChanged,
                boolean isUpdatingFromBackend,
                int mask,
                Object unused
        ) {
            // A non-null last argument makes the helper throw before anything reaches the view, so
            // callers must pass null there.
            if (unused != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: displayCart");
            }

        // Bit 4 selects the third parameter's default. A mask of 4 turns a passed true into false,
        // while a mask of 0 forwards the caller's value unchanged.
        if ((mask & 4) != 0) {
            isUpdatingFromBackend = false;
        }

            view.displayCart(vm, quantityChanged, isUpdatingFromBackend);
        }

        /**
         * Adds support for the optional boolean with default.
         */
        public static void displayStock(
                ProductCartView view,
                ProductDetailStockViewModel stock,
                boolean storeHit,
                int mask,
                Object unused
        ) {
            // Same guard as in displayCart: the view is called only when the last argument is
            // null.
            if (unused != null) {
                throw new UnsupportedOperationException(
                        "Super calls with default arguments not supported in this target, function: displayStock"
                );
            }

            // Bit 2 is the second parameter's default slot, and other bits are ignored here. A
            // mask of 5 forwards storeHit unchanged, while a mask of 2 or 3 forces false.
            if ((mask & 2) != 0) {
                storeHit = false;
            }

            view.displayStock(stock, storeHit);
        }
    }
}
