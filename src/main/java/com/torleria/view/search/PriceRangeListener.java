/*
 * Adapts RangeSlider change events for a price filter fragment: each change, with its value and
 * fromUser flag, goes unchanged to that fragment's static forwarding method.
 */
package com.torleria.view.search;

import com.google.android.material.slider.RangeSlider;

public final class PriceRangeListener implements RangeSlider.OnChangeListener {
    public final SearchFilterPriceFragment owner;

    public PriceRangeListener(SearchFilterPriceFragment searchFilterPriceFragment) {
        this.owner = searchFilterPriceFragment;
    }

    @Override
    public final void onValueChange(RangeSlider rangeSlider, float value, boolean fromUser) {
        SearchFilterPriceFragment.forwardSliderChange(this.owner, rangeSlider, value, fromUser);
    }
}
