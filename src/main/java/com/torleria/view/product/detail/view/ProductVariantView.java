package com.torleria.view.product.detail.view;

import com.torleria.view.BaseView;

import ui.productcolor.ProductColorUIModel;

import ye.l_2;
import ye.m_2;

/**
 * Handles product variants.
 */
public interface ProductVariantView extends BaseView {

    void showVariant(
            @l_2 String productCode,
            @l_2 String name,
            @m_2 ProductColorUIModel color
    );
}
