package com.torleria.view.tintable;

import cb.ProductListView;

/**
 * Supertype for views that support tinting.
 */
public interface TintableView extends ProductListView {
}
