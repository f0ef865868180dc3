package app.api;

import annotations.NonNull;

import io.reactivex.k0_2;

import java.util.List;

/**
 * Lookup data access.
 */
public interface LookupApi {
    
    /**
     * Fetches lookup values for a key.
     */
    @NonNull
    k0_2<List<String>> lookupValues(@NonNull String key);
}
