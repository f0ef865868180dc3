package app.feature;

import io.reactivex.Single;

import androidx.annotation.NonNull;

/**
 * Exposes a Single of Boolean for the feature's state.
 */
public interface FeatureFlagSource {

    /**
     * Marked NonNull, so implementations must return an object.
     */
    @NonNull
    Single<Boolean> isEnabled();
}
