/*
 * Color resource ids that a store supplies for background and text.
 */
package com.torleria.view.store;

import androidx.annotation.ColorRes;

/**
 * Store-specific styling resources.
 */
public interface StoreStyle {
    @ColorRes
    int getBackgroundColor();

    @ColorRes
    int getTextColor();
}
