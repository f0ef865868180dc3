package app.api;

import androidx.paging.e2_2;

import app.model.TaldeViaDetails;
import app.model.SealedBase;

import io.reactivex.k0_2;

import java.util.List;

import ye.l_2;

/**
 * CustomerApi
 * <p>
 *  Customer management api.
 */
public interface CustomerApi {

    /**
     * Loads the customers.
     */
    @l_2 k0_2<List<SealedBase>> getCustomers(boolean forceRefresh);

    /**
     * Loads the customers as pages.
     */
    @l_2 e2_2<Integer, SealedBase> getCustomerPages(boolean forceRefresh);

    /**
     * Loads the customer detail with the given id.
     */
    @l_2 k0_2<TaldeViaDetails> getCustomerDetail(@l_2 String id);
}
