package com.torleria.view.os;

import android.location.Location;

import org.jetbrains.annotations.NotNull;

/**
 * Contracts describing the expectations for the location listeners.
 */
public interface LocationListener {

    /**
     * Notifies that a valid location was retrieved.
     */
    void onLocationReceived(@NotNull Location location);

    /**
     * Notifies that location could not be retrieved or is not available.
     */
    void onLocationUnavailable();
}
