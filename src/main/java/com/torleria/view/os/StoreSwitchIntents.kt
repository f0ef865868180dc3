/*
 * Sends and matches a broadcast for switching store. The filter accepts only the switch action
 * with data that has the given scheme and authority, which is exactly what
 * sendSwitchStoreBroadcast sets.
 */
package com.torleria.view.os

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri

const val SCHEME = "acme-mobile"
const val AUTHORITY = "cart"

const val SWITCH_STORE_ACTION = "com.acme.ACTION_SWITCH_STORE"
const val EXTRA_ARTICLE_COUNT = "article_count"

/**
 * Because the filter declares a data scheme, an intent without matching data does not match, even
 * with the right action.
 */
fun createFilter() = IntentFilter().apply {
    addAction(SWITCH_STORE_ACTION)
    addDataScheme(SCHEME)
    addDataAuthority(AUTHORITY, null)
}

fun sendSwitchStoreBroadcast(context: Context) {
    Intent().apply {
        action = SWITCH_STORE_ACTION
        data = Uri.Builder()
            .scheme(SCHEME)
            .authority(AUTHORITY)
            .build()
    }.also(context::sendBroadcast)
}
