package com.torleria.data.utils;

/**
 * Listener générique recevant un résultat de type int
 */
public interface ResultListener {
    /**
     * Called with the result
     *
     * @param result the result
     */
    void onResult(int result);
}
