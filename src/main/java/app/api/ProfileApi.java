package app.api;

import app.model.Edito;

import io.reactivex.k0_2;

import ye.l_2;

/**
 * API for getting user profile information.
 */
public interface ProfileApi {

    /**
     * Gets the user's profile information.
     * @return a {@link k0_2} that will emit the user's profile information.
     */
    @l_2 k0_2<Edito> getProfile();
}
