package app.api;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

/**
 * Checks whether the api is online.
 */
public interface PingApi {

    /**
     * The online flag is wrapped, not returned as a plain boolean.
     */
    @NotNull Single<Boolean> isOnline();
}
