package app.api;

import app.model.AutoCompleteResponse;

import io.reactivex.k0_2;

import ye.l_2;

/**
 * AvatarApi
 * <p>
 * Avatar fetch api.
 */
public interface AvatarApi {

    /**
     * Fetches the avatar of the given user.
     */
    @l_2 k0_2<AutoCompleteResponse> getAvatar(@l_2 String username);
}
