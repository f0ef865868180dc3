package app.api;

import app.model.OfferCategory;

import io.reactivex.k0_2;

import ye.l_2;

/**
 * PriceApi
 * <p>
 * This API is used to retrieve the price of an item by its code.
 */
public interface PriceApi {

    /**
     * Get the price of an item by its code.
     */
    @l_2 k0_2<OfferCategory> getPrice(@l_2 String productCode);
}
