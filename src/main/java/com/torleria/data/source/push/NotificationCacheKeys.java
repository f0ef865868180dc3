/*
 * Declares a private constant naming a notification JSON cache file.
 */
package com.torleria.data.source.push;

import org.jetbrains.annotations.NotNull;

public final class NotificationCacheKeys {

    @NotNull
    private static final String notificationFileName = "PDB_notification.json";
}
