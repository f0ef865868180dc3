package app.feature;

import io.reactivex.k0_2;

import app.annotation.NonNull;

/**
 * Exposes a k0_2 of Boolean for the feature's state.
 */
public interface FeatureFlagSource {

    /**
     * Marked NonNull, so implementations must return an object.
     */
    @NonNull
    k0_2<Boolean> isEnabled();
}
