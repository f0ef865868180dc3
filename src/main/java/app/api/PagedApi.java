package app.api;

import annotations.NonNull;

import app.model.CartProductOffline;

import io.reactivex.k0_2;

import java.util.List;

/**
 * Paginated operations for retrieving datasets in pages.
 */
public interface PagedApi {
    
    /**
     * Fetches a single page of offline cart products.
     */
    @NonNull
    k0_2<List<CartProductOffline>> getPage(int assetId, int accountId);
    
    /**
     * Fetches all offline cart products.
     */
    @NonNull
    k0_2<List<CartProductOffline>> getAllPages();
}
