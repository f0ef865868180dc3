package app.api;

import app.model.AutoCompleteResponse;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

/**
 * AvatarApi
 * <p>
 * Avatar fetch api.
 */
public interface AvatarApi {

    /**
     * Fetches the avatar of the given user.
     */
    @NotNull Single<AutoCompleteResponse> getAvatar(@NotNull String username);
}
