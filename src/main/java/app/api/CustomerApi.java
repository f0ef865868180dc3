package app.api;

import androidx.paging.PagingSource;

import app.model.TaldeViaDetails;
import app.model.SealedBase;

import io.reactivex.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * CustomerApi
 * <p>
 *  Customer management api.
 */
public interface CustomerApi {

    /**
     * Loads the customers.
     */
    @NotNull Single<List<SealedBase>> getTaldeVia(boolean forceRefresh);

    /**
     * Loads the customers as pages.
     */
    @NotNull PagingSource<Integer, SealedBase> getCustomerPages(boolean forceRefresh);

    /**
     * Loads the customer detail with the given id.
     */
    @NotNull Single<TaldeViaDetails> getTaldeViaDetails(@NotNull String id);
}
