/*
 * Abstract presenter bound to a ProductPriceView whose subclasses load a product from its main
 * information view model.
 */
package com.torleria.presenter.product.detail;

import androidx.compose.runtime.internal.StabilityInferred;

import app.product2.ProductDetailMainInformationViewModel;

import com.torleria.presenter.BasePresenter;
import com.torleria.view.product.detail.view.ProductPriceView;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 0)
public abstract class ProductDetailPresenter extends BasePresenter<ProductPriceView> {

    public static final int stabilityVersion = 0;

    /**
     * Receives a non-null, already built view model rather than an identifier.
     */
    public abstract void loadProduct(@NotNull ProductDetailMainInformationViewModel productViewModel);
}
