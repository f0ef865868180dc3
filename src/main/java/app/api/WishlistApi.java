package app.api;

import androidx.annotation.NonNull;

import io.reactivex.Completable;

/**
 * API for wishlist management.
 */
public interface WishlistApi {
    
    /**
     * Adds an item to wishlist.
     */
    @NonNull
    Completable addToWishlist(@NonNull String roomId);
}
