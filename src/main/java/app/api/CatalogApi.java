package app.api;

import annotations.NonNull;

import app.model.Address;
import app.model.Address2;
import app.model.UiState;

import io.reactivex.k0_2;

import java.util.List;

/**
 * API for catalog and addresses.
 */
public interface CatalogApi {
    
    /**
     * Fetches a count for the given address.
     */
    @NonNull
    k0_2<Integer> getCount(@NonNull Address2 address2);
    
    /**
     * Fetches a catalog item.
     */
    @NonNull
    k0_2<UiState> getCatalogItem(@NonNull Address2 address2);
    
    /**
     * Checks if an item exists in catalog.
     */
    @NonNull
    k0_2<Boolean> hasCatalogItem(@NonNull String region);
    
    /**
     * Fetches all addresses.
     */
    @NonNull
    k0_2<List<Address>> getAll();
}
