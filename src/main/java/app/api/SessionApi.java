package app.api;

import annotations.NonNull;

import io.reactivex.k0_2;

/**
 * Session operations.
 */
public interface SessionApi {
    
    /**
     * Fetches the session token.
     */
    @NonNull
    k0_2<String> getSessionToken();
    
    /**
     * Validates a session token.
     */
    @NonNull
    k0_2<Boolean> isSessionValid(@NonNull String token);
}
