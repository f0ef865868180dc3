package com.torleria.stubs;

import android.content.Context;
import android.location.Location;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Tasks;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Proxy;

/**
 * Stand-in for the device's location under Robolectric (stubs/): the fused location client of Play services never
 * answers on this host, so this shadow hands out a client whose last known location is the one that the setting
 * {@code torleria.location} gives ("latitude,longitude"), and none while the setting is unset, as on a device
 * without a fix. Applied to every test through src/test/resources/robolectric.properties.
 */
@Implements(LocationServices.class)
public class LocationStandIn {

    /** The system property that holds the device's location. */
    public static final String LOCATION_PROPERTY = "torleria.location";

    @Implementation
    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return (FusedLocationProviderClient) Proxy.newProxyInstance(FusedLocationProviderClient.class.getClassLoader(),
                new Class<?>[]{FusedLocationProviderClient.class}, (proxy, method, args) -> {
                    // Only getLastLocation works on this client; Play services' fused client also
                    // serves getCurrentLocation and requestLocationUpdates, which throw here.
                    if (!method.getName().equals("getLastLocation")) {
                        throw new UnsupportedOperationException(method.getName() + " is not part of the location stand-in");
                    }
                    // The task is already complete, whereas Play services completes it later.
                    return Tasks.forResult(lastLocation());
                });
    }

    private static Location lastLocation() {
        String setting = System.getProperty(LOCATION_PROPERTY);
        if (setting == null || setting.isEmpty()) return null;
        String[] coordinates = setting.split(",");
        Location location = new Location("fused");
        location.setLatitude(Double.parseDouble(coordinates[0].trim()));
        location.setLongitude(Double.parseDouble(coordinates[1].trim()));
        return location;
    }
}
