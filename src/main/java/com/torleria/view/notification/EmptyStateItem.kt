/*
 * Bundles a drawable resource id with a title, body text and accessibility description.
 */
package com.torleria.view.notification

import androidx.annotation.DrawableRes

data class EmptyStateItem(
    @DrawableRes
    val icon: Int,
    val title: String,
    val content: String,
    val contentDescription: String
)
