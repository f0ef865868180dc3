/*
 * Abstract presenter for a CartScreenView that leaves filter changes and refreshing to subclasses
 * and keeps one float value for them.
 */
package com.torleria.presenter.cart.detail;

import androidx.compose.runtime.internal.StabilityInferred;

import app.cart.view.CartScreenView;

import com.torleria.presenter.BasePresenter;

import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public abstract class CartDetailPresenter extends BasePresenter<CartScreenView> {

    public static final int stabilityVersion = 8;
    /**
     * Starts at 0.0f; only this class and its subclasses reach it, through the protected accessors
     * below.
     */
    private float currentValue;

    public abstract void onFilterChanged(@Nullable Integer sortBy, int sortOrder, @Nullable String minPrice, @Nullable String maxPrice, boolean isInStock);

    public abstract void refresh();

    protected final float getCurrentValue() {
        return this.currentValue;
    }

    protected final void setCurrentValue(float currentValue) {
        this.currentValue = currentValue;

    }
}
