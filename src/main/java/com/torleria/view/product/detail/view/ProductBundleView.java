package com.torleria.view.product.detail.view;

import com.torleria.view.BaseView;
import com.torleria.viewmodel.cart.BundleComponentViewModel;

import java.util.List;

import ye.l_2;

/**
 * View contract used to display product bundle components.
 */
public interface ProductBundleView extends BaseView {

    /**
     * Displays the list of components that compose the current product bundle.
     */
    void showBundleComponents(@l_2 List<BundleComponentViewModel> components);
}
