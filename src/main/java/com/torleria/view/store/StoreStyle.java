package com.torleria.view.store;

import androidx.annotation.d0_2;

/**
 * Store-specific styling resources.
 */
public interface StoreStyle {
    @d0_2
    int getBackgroundColor();

    @d0_2
    int getTextColor();
}
