package app.api;

import app.model.CardValidation;
import app.model.OnBoardingPresentationText;
import app.model.UserUniqueId;

import io.reactivex.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * CatalogApi2
 * <p>
 * Product catalog access api.
 */
public interface CatalogApi2 {

    /**
     * Determines if the product catalog is loaded.
     */
    @NotNull Single<Boolean> isCatalogLoaded();

    /**
     * Determines if the product catalog contains the item with the specified ID.
     */
    @NotNull Single<Boolean> hasItem(@NotNull String itemId);

    /**
     * Gets the detail of the item with the specified ID.
     */
    @NotNull Single<UserUniqueId> getItemDetail(@NotNull String itemId, @NotNull String lang);

    /**
     * Gets the item with the specified code.
     */
    @NotNull Single<CardValidation> getItemByCode(@NotNull String code);

    /**
     * Determines if the product catalog is up to date.
     */
    @NotNull Single<Boolean> isUpToDate();

    /**
     * Gets the info categories.
     */
    @NotNull Single<List<OnBoardingPresentationText>> getCategories();
}
