package com.torleria.view.tintable;

import base.ProductListView;

/**
 * Supertype for views that support tinting.
 */
public interface TintableView extends ProductListView {
}
