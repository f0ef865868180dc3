package app.api;

import androidx.annotation.NonNull;

import io.reactivex.Single;

import java.util.List;

/**
 * Lookup data access.
 */
public interface LookupApi {
    
    /**
     * Fetches lookup values for a key.
     */
    @NonNull
    Single<List<String>> lookupValues(@NonNull String key);
}
