package com.torleria.presenter.product.detail.coroutine;

import android.content.Context;

import androidx.compose.runtime.internal.StabilityInferred;

import com.torleria.presenter.BasePresenter;
import com.torleria.view.product.detail.view.ProductCartView;

import ye.l_2;
import ye.m_2;

/**
 * Presenter for ProductCartView: fetchDetail loads by productId, and download needs an Android
 * Context and a src string.
 */
@StabilityInferred(parameters = 0)
public abstract class ProductCoroutinePresenter extends BasePresenter<ProductCartView> {

    public static final int stabilityVersion = 0;

    public abstract void fetchDetail(@l_2 String productId, @m_2 String sucd);

    public abstract void download(@l_2 Context context, boolean goToProductCart, @l_2 String src);
}
