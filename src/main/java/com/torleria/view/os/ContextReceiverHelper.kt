/*
 * Passes the receiver to ContextCompat.registerReceiver with RECEIVER_EXPORTED, so callers never
 * have to choose the export flag that newer Android versions demand at registration.
 */
package com.torleria.view.os

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import androidx.core.content.ContextCompat

/** Registers receivers of system broadcasts, such as DownloadManager's, on every Android version. */
object ContextReceiverHelper {
    @JvmStatic
    fun registerReceiver(context: Context, receiver: BroadcastReceiver, filter: IntentFilter) {
        ContextCompat.registerReceiver(context, receiver, filter, ContextCompat.RECEIVER_EXPORTED)
    }
}
