package app.api;

import app.model.Edito;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

/**
 * API for getting user profile information.
 */
public interface ProfileApi {

    /**
     * Gets the user's profile information.
     * @return a {@link Single} that will emit the user's profile information.
     */
    @NotNull Single<Edito> getProfile();
}
