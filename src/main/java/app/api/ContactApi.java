package app.api;

import app.model.EstimateItem;
import app.model.EstimateProduct;

import io.reactivex.k0_2;

import java.util.List;

import ye.l_2;

/**
 * Contact API.
 */
public interface ContactApi {

    /**
     * Gets contacts by name.
     * @param name the name of the contact to get.
     * @return a {@link k0_2} that will contain all the results of the query.
     */
    @l_2 k0_2<List<EstimateProduct>> getContactsByName(@l_2 String name);

    /**
     * Gets all contacts.
     * @return a {@link k0_2} that will contain all the contacts.
     */
    @l_2 k0_2<List<EstimateItem>> getAllContacts();
}
