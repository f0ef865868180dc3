package com.torleria.stubs;

import android.content.Context;

import com.google.android.gms.security.ProviderInstaller;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the security provider install of Google Play services under Robolectric (stubs/): the host has no
 * Play services app to install the provider from, and its Java runtime's own provider is up to date, so the install
 * reports success to its listener, as on a device whose provider is current. Applied to every test through
 * src/test/resources/robolectric.properties.
 */
@Implements(ProviderInstaller.class)
public class ProviderInstallerStandIn {

    @Implementation
    public static void installIfNeeded(Context context) {
    }

    @Implementation
    public static void installIfNeededAsync(Context context, ProviderInstaller.ProviderInstallListener listener) {
        // Calls the listener at once; Play services installs asynchronously and may report failure
        // instead.
        listener.onProviderInstalled();
    }
}
