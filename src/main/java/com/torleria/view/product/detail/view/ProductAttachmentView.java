/*
 * Adds to BaseView the view calls for showing a location, showing or hiding the list of
 * other-store stock items, and asking the implementation to request a location.
 */
package com.torleria.view.product.detail.view;

import android.location.Location;

import com.torleria.view.BaseView;

import java.util.List;

import app.product2.ProductDetailStockOtherStoreViewModel;

import org.jetbrains.annotations.NotNull;

/**
 * Handles product attachments and location.
 */
public interface ProductAttachmentView extends BaseView {

    void showLocation(@NotNull Location location);

    void showAttachments(@NotNull List<ProductDetailStockOtherStoreViewModel> items);

    void hideAttachments();

    void requestLocation();
}
