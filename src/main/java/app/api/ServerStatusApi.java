package app.api;

import io.reactivex.k0_2;

import ye.l_2;

/**
 * ServerStatusApi
 * <p>
 * Api to check the status of the server.
 */
public interface ServerStatusApi {


    /**
     * Checks if the server is online.
     */
    @l_2 k0_2<Boolean> pingServer();
}
