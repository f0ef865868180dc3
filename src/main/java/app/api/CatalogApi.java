package app.api;

import androidx.annotation.NonNull;

import app.model.Address;
import app.model.Address2;
import app.model.UiState;

import io.reactivex.Single;

import java.util.List;

/**
 * API for catalog and addresses.
 */
public interface CatalogApi {
    
    /**
     * Fetches a count for the given address.
     */
    @NonNull
    Single<Integer> getCount(@NonNull Address2 address2);
    
    /**
     * Fetches a catalog item.
     */
    @NonNull
    Single<UiState> getCatalogItem(@NonNull Address2 address2);
    
    /**
     * Checks if an item exists in catalog.
     */
    @NonNull
    Single<Boolean> hasCatalogItem(@NonNull String region);
    
    /**
     * Fetches all addresses.
     */
    @NonNull
    Single<List<Address>> getAll();
}
