/*
 * Declares the view calls that set a specification title, show a list of specification items, or
 * hide the specifications.
 */
package com.torleria.view.product.detail.view;

import app.viewmodel3.ListItemViewModel;

import com.torleria.view.BaseView;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Displays technical product specs.
 */
public interface ProductSpecsView extends BaseView {

    void showSpecTitle(@NotNull String title);

    void showSpecs(@NotNull List<ListItemViewModel> specs);

    void hideSpecs();
}
