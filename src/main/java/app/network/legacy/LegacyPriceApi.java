package app.network.legacy;

import app.model.OfferCategory;

import io.reactivex.k0_2;

import ye.l_2;

/**
 * LegacyPriceApi
 * <p>
 * Interface for retrieving the price of an item by its code.
 */
public interface LegacyPriceApi {

    /**
     * Get the price of an item by its code.
     */
    @l_2 k0_2<OfferCategory> fetchPrice(@l_2 String code);
}
