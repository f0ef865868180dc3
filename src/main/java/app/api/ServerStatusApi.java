package app.api;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

/**
 * ServerStatusApi
 * <p>
 * Api to check the status of the server.
 */
public interface ServerStatusApi {


    /**
     * Checks if the server is online.
     */
    @NotNull Single<Boolean> pingServer();
}
