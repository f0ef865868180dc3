/*
 * Declares the view calls for stock status, a tag list that can be shown or hidden, a subtitle,
 * surface details with a cleaning flag, and a refresh request.
 */
package com.torleria.view.product.detail.view;

import app.model.SurfaceType;

import com.torleria.view.BaseView;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Manages global product information: tags, subtitle, and stock status.
 */
public interface ProductInfoView extends BaseView {

    void setInStock(boolean inStock);

    void showTags(@NotNull List<String> tags);

    void hideTags();

    void showSubtitle(@NotNull String subtitle);

    /**
     * Takes the surface value as text alongside its SurfaceType and a cleaning flag.
     */
    void showSurface(
            boolean cleaningRequired,
            @NotNull String value,
            @NotNull SurfaceType surfaceType
    );

    /**
     * Refreshes the screen.
     */
    void refresh();
}
