package app.api;

import app.model.EstimateItem;
import app.model.EstimateProduct;

import io.reactivex.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Contact API.
 */
public interface ContactApi {

    /**
     * Gets contacts by name.
     * @param name the name of the contact to get.
     * @return a {@link Single} that will contain all the results of the query.
     */
    @NotNull Single<List<EstimateProduct>> getContactsByName(@NotNull String name);

    /**
     * Gets all contacts.
     * @return a {@link Single} that will contain all the contacts.
     */
    @NotNull Single<List<EstimateItem>> getAllContacts();
}
