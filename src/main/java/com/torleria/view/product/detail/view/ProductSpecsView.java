package com.torleria.view.product.detail.view;

import app.viewmodel3.ListItemViewModel;

import com.torleria.view.BaseView;

import java.util.List;

import ye.l_2;

/**
 * Displays technical product specs.
 */
public interface ProductSpecsView extends BaseView {

    /**
     * Title and list are set by separate calls; hideSpecs takes no arguments.
     */
    void showSpecTitle(@l_2 String title);

    void showSpecs(@l_2 List<ListItemViewModel> specs);

    void hideSpecs();
}
