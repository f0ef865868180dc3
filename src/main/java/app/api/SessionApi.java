package app.api;

import androidx.annotation.NonNull;

import io.reactivex.Single;

/**
 * Session operations.
 */
public interface SessionApi {
    
    /**
     * Fetches the session token.
     */
    @NonNull
    Single<String> getSessionToken();
    
    /**
     * Validates a session token.
     */
    @NonNull
    Single<Boolean> isSessionValid(@NonNull String token);
}
