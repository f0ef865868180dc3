package app.api;

import app.model.OfferCategory;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

/**
 * PriceApi
 * <p>
 * This API is used to retrieve the price of an item by its code.
 */
public interface PriceApi {

    /**
     * Get the price of an item by its code.
     */
    @NotNull Single<OfferCategory> getPrice(@NotNull String productCode);
}
