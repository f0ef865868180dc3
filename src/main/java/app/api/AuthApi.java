package app.api;

import io.reactivex.k0_2;

import ye.l_2;

/**
 * AuthApi
 * <p>
 * Authentication api.
 */
public interface AuthApi {

    /**
     * Login with the given username and password.
     */
    @l_2 k0_2<Boolean> login(@l_2 String username, @l_2 String password);
}
