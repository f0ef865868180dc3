package app.api;

import annotations.NonNull;

import io.reactivex.k0_2;

/**
 * Feature flags API.
 */
public interface FeatureApi {
    
    /**
     * Checks whether a feature is enabled.
     */
    @NonNull
    k0_2<Boolean> isFeatureEnabled(@NonNull String key, int enabled);
}
