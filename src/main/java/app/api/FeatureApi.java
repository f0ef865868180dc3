package app.api;

import androidx.annotation.NonNull;

import io.reactivex.Single;

/**
 * Feature flags API.
 */
public interface FeatureApi {
    
    /**
     * Checks whether a feature is enabled.
     */
    @NonNull
    Single<Boolean> reOrder(@NonNull String orderId, int storeId);
}
