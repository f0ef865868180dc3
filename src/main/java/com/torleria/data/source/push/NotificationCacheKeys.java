package com.torleria.data.source.push;

import ye.l_2;

/**
 * Holds the notification cache file name as a fixed JSON file name.
 */
public final class NotificationCacheKeys {

    @l_2
    private static final String notificationFileName = "PDB_notification.json";
}
