package app.api;

import androidx.annotation.NonNull;

import app.model.CartProductOffline;

import io.reactivex.Single;

import java.util.List;

/**
 * Paginated operations for retrieving datasets in pages.
 */
public interface PagedApi {
    
    /**
     * Fetches a single page of offline cart products.
     */
    @NonNull
    Single<List<CartProductOffline>> getPage(int assetId, int accountId);
    
    /**
     * Fetches all offline cart products.
     */
    @NonNull
    Single<List<CartProductOffline>> getAllPages();
}
