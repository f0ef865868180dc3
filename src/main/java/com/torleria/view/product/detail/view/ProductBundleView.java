package com.torleria.view.product.detail.view;

import com.torleria.view.BaseView;
import com.torleria.viewmodel.cart.BundleComponentViewModel;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * View contract used to display product bundle components.
 */
public interface ProductBundleView extends BaseView {

    /**
     * Displays the list of components that compose the current product bundle.
     */
    void showBundleComponents(@NotNull List<BundleComponentViewModel> components);
}
