/*
 * Keeps a search price range for a SearchView2 and mirrors slider moves into it. Slider events
 * mutate the current range and push the accepted value to the view, or show an error when the new
 * value equals the opposite bound; updatePriceRange swaps in a whole new range without telling the
 * view, and applyPriceRange hands the stored range back to it. Every view call is skipped while no
 * view is attached.
 */
package com.torleria.presenter.search;

import androidx.compose.runtime.internal.StabilityInferred;

import com.torleria.presenter.BasePresenter;
import contract.SearchView2;
import com.torleria.viewmodel.search.PriceRangeViewModel;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 0)
public final class PriceRangePresenter extends BasePresenter<SearchView2> {

    public static final int stabilityVersion = 8;
    @NotNull
    private PriceRangeViewModel priceRange = new PriceRangeViewModel();

    public final void updatePriceRange(float rangeMin, float rangeMax) {
        this.priceRange = new PriceRangeViewModel(rangeMin, rangeMax);
    }

    public final void applyPriceRange() {
        SearchView2 view = this.getView();
        if (view != null) {
            view.returnPriceRange(this.priceRange);
        }
    }

    /**
     * activeSlider 0 moves the minimum and 1 the maximum; any other value changes nothing.
     */
    public final void onSliderChanged(int activeSlider, float sliderValue) {
        if (activeSlider == SliderSide.LEFT.getValue()) {
            // Exact float comparison: with a max of 200f, a left value of 200f shows an error and
            // leaves the minimum unchanged, while 199.5f is accepted.
            if (sliderValue == this.priceRange.getMaxPrice()) {
                SearchView2 view = this.getView();
                if (view != null) {
                    view.showError("Error");
                }
            } else {
                this.priceRange.setMinPrice(sliderValue);
                SearchView2 view = this.getView();
                if (view != null) {
                    view.setMinValue(sliderValue);
                }
            }
            return;
        }

        if (activeSlider == SliderSide.RIGHT.getValue()) {
            // Above 500f the maximum is stored as 999999f while the view gets the raw value, so
            // 620f displays 620 but stores 999999; the equality check against the minimum is
            // skipped here.
            if (sliderValue > 500.0f) {
                this.priceRange.setMaxPrice(999999.0f);
                SearchView2 view = this.getView();
                if (view != null) {
                    view.setMaxValue(sliderValue);
                }
            } else {
                if (sliderValue == this.priceRange.getMinPrice()) {
                    SearchView2 view = this.getView();
                    if (view != null) {
                        view.showError("error");
                    }
                } else {
                    SearchView2 view = this.getView();
                    if (view != null) {
                        view.setMaxValue(sliderValue);
                    }
                    this.priceRange.setMaxPrice(sliderValue);
                }
            }
        }
    }

    /**
     * Maps each slider side to the integer compared against activeSlider.
     */
    private enum SliderSide {
        LEFT(0),
        RIGHT(1);

        private final int value;

        SliderSide(int value) {
            this.value = value;
        }

        public final int getValue() {
            return this.value;
        }

    }
}
