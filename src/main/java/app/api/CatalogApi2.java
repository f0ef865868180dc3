package app.api;

import app.model.CardValidation;
import app.model.OnBoardingPresentationText;
import app.model.UserUniqueId;

import io.reactivex.k0_2;

import java.util.List;

import ye.l_2;

/**
 * CatalogApi2
 * <p>
 * Product catalog access api.
 */
public interface CatalogApi2 {

    /**
     * Determines if the product catalog is loaded.
     */
    @l_2 k0_2<Boolean> isCatalogLoaded();

    /**
     * Determines if the product catalog contains the item with the specified ID.
     */
    @l_2 k0_2<Boolean> hasItem(@l_2 String itemId);

    /**
     * Gets the detail of the item with the specified ID.
     */
    @l_2 k0_2<UserUniqueId> getItemDetail(@l_2 String itemId, @l_2 String lang);

    /**
     * Gets the item with the specified code.
     */
    @l_2 k0_2<CardValidation> getItemByCode(@l_2 String code);

    /**
     * Determines if the product catalog is up to date.
     */
    @l_2 k0_2<Boolean> isUpToDate();

    /**
     * Gets the info categories.
     */
    @l_2 k0_2<List<OnBoardingPresentationText>> getCategories();
}
