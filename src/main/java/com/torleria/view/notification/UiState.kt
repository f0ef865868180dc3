/*
 * Holds one snapshot of the notification list: a loading flag, the items, and error text that
 * stays empty unless loading fails.
 */
package com.torleria.view.notification

import app.data.sample.NotificationItemModel

data class UiState(
    var isLoading: Boolean = false,
    var data: List<NotificationItemModel> = emptyList(),
    var error: String = ""
)
