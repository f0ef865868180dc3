package com.torleria.view.product.detail.view;

import app.model.SurfaceType;

import com.torleria.view.BaseView;

import java.util.List;

import ye.l_2;

/**
 * Manages global product information: tags, subtitle, and stock status.
 */
public interface ProductInfoView extends BaseView {

    void setInStock(boolean inStock);

    void showTags(@l_2 List<String> tags);

    void hideTags();

    void showSubtitle(@l_2 String subtitle);

    void showSurface(
            boolean cleaningRequired,
            @l_2 String value,
            @l_2 SurfaceType surfaceType
    );

    /**
     * Refreshes the screen.
     */
    void refresh();
}
