/*
 * Abstract presenter bound to a ProductCartView, declaring two operations that concrete subclasses
 * implement: fetching full product details and producing a product PDF.
 */
package com.torleria.presenter.product.detail.coroutine;

import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;

import com.torleria.presenter.BasePresenter;
import com.torleria.view.product.detail.view.ProductCartView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Presenter for ProductCartView: getFullProductDetail loads by productId, and
 * getGeneratedPDFFileForProduct needs an Android Context.
 */
@StabilityInferred(parameters = 0)
public abstract class ProductCoroutinePresenter extends BasePresenter<ProductCartView> {

    public static final int stabilityVersion = 0;

    /**
     * productId must be non-null while sucd may be null; handling of a null sucd is left to
     * implementations.
     */
    public abstract void getFullProductDetail(@NotNull String productId, @Nullable String sucd);

    /**
     * withPrice is passed to implementations as a plain flag alongside the non-null Context and
     * productId.
     */
    public abstract void getGeneratedPDFFileForProduct(@NotNull Context context, boolean withPrice, @NotNull String productId);
}
