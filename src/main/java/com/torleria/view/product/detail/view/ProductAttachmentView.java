package com.torleria.view.product.detail.view;

import android.location.Location;

import com.torleria.view.BaseView;

import java.util.List;

import app.product2.ProductDetailStockOtherStoreViewModel;

import ye.l_2;

/**
 * Handles product attachments and location.
 */
public interface ProductAttachmentView extends BaseView {

    void showLocation(@l_2 Location location);

    void showAttachments(@l_2 List<ProductDetailStockOtherStoreViewModel> items);

    void hideAttachments();

    void requestLocation();
}
