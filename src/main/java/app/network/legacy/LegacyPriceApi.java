package app.network.legacy;

import app.model.OfferCategory;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

/**
 * LegacyPriceApi
 * <p>
 * Interface for retrieving the price of an item by its code.
 */
public interface LegacyPriceApi {

    /**
     * Get the price of an item by its code.
     */
    @NotNull Single<OfferCategory> fetchPrice(@NotNull String code);
}
