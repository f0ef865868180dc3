package app.api;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

/**
 * AuthApi
 * <p>
 * Authentication api.
 */
public interface AuthApi {

    /**
     * Login with the given username and password.
     */
    @NotNull Single<Boolean> login(@NotNull String username, @NotNull String password);
}
