package app.api;

import io.reactivex.k0_2;

import ye.l_2;

/**
 * Checks whether the api is online.
 */
public interface PingApi {

    /**
     * The online flag is wrapped, not returned as a plain boolean.
     */
    @l_2 k0_2<Boolean> isOnline();
}
