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

import ye.l_2;
import ye.m_2;

/**
 * Encapsulates product specific concerns.
 *
 * This view handles stock, cart, bundles, product attributes and displays.
 */
public interface ProductCartView extends BaseView {

    void showSubtitleText(@l_2 String colorText);

    void showProduct(@l_2 AnalyticsProduct product);

    void openLink(@l_2 Uri uri);

    void showProductColor(
            @l_2 String productName,
            @m_2 ProductColorUIModel colorVm
    );

    void showRelatedProducts(@l_2 List<BundleProduct> products);

    void showDetailAttributes(
            @m_2 String iconUrl,
            @l_2 List<ProductDetailAttributeViewModel> leftAttributes,
            @l_2 List<ProductDetailAttributeViewModel> rightAttributes,
            @l_2 BrandClickData brandClick,
            @l_2 String brandName
    );

    void showMessage(@l_2 String messageResId);

    void showVariant(
            @l_2 String code,
            @l_2 String unit,
            @m_2 ProductColorUIModel color
    );

    void showSuperBundle(@l_2 SuperBundleModel bundle);

    void showAttributesPicto(
            @l_2 String header,
            @m_2 String body,
            @l_2 List<String> disclaimers,
            @l_2 ProductAttributesPicto pictoOrNull
    );

    void showCartLines(
            @l_2 List<Variant> variants,
            @l_2 String currency,
            @l_2 String unit
    );

    /**
     * ProductCartViewDefaults.displayStock can default storeHit to false through bit 2 of its
     * mask.
     */
    void displayStock(
            @l_2 ProductDetailStockViewModel stock,
            boolean storeHit
    );

    void showBundle(@l_2 List<BundleComponentViewModel> bundles);

    void showSnackbar(
            @l_2 String text,
            @l_2 String disclaimer
    );

    /**
     * The third parameter is forwarded positionally by ProductCartViewDefaults.displayCart, where
     * it is named isUpdatingFromBackend.
     */
    void displayCart(
            @l_2 AddProductToCartViewModel vm,
            boolean quantityChanged,
            boolean updating
    );

    void showMainInformation(
            @l_2 ProductDetailMainInformationViewModel vm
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
            // A non-null last argument throws before the mask is read, so the view is never
            // called.
            if (unused != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: displayCart");
            }

        // Only bit 4 is tested: with mask 4, isUpdatingFromBackend becomes false whatever was
        // passed, while mask 1 or 2 keeps it; vm and quantityChanged always pass through
        // unchanged.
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
            // A non-null last argument throws before the mask is read, so the view is never
            // called.
            if (unused != null) {
                throw new UnsupportedOperationException(
                        "Super calls with default arguments not supported in this target, function: displayStock"
                );
            }

            // Only bit 2 is tested: mask 2 forces storeHit to false, while mask 1 or 4 leaves the
            // passed value; stock always passes through unchanged.
            if ((mask & 2) != 0) {
                storeHit = false;
            }

            view.displayStock(stock, storeHit);
        }
    }
}
