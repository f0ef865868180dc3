/*
 * Models a message sender's avatar as either a URL to load or a ready Drawable, each also carrying
 * the optional presence flag and channel icon kept in the sealed base.
 */
package com.quavitro.conversation.ui.models

import android.graphics.drawable.Drawable
import androidx.annotation.Keep
import java.net.URL

@Keep
sealed class SenderAvatar(
    val isPresent: Boolean? = null,
    val channelIcon: Drawable? = null
) {
    @Keep
    class Url(
        val value: URL,
        isPresent: Boolean? = null,
        channelIcon: Drawable? = null
    ) : SenderAvatar(isPresent, channelIcon)

    @Keep
    class Image(
        val value: Drawable,
        isPresent: Boolean? = null,
        channelIcon: Drawable? = null
    ) : SenderAvatar(isPresent, channelIcon)
}
