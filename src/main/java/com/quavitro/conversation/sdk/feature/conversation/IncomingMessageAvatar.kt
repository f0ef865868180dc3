/*
 * Lets callers give an incoming message's avatar as either a URL or a Drawable. Either form is
 * converted to the SenderAvatar variant of the same kind.
 */
package com.quavitro.conversation.sdk.feature.conversation

import android.graphics.drawable.Drawable
import androidx.annotation.Keep
import com.quavitro.conversation.ui.models.SenderAvatar
import java.net.URL

@Keep
sealed class IncomingMessageAvatar {

    @Keep
    class Url(val value: URL) : IncomingMessageAvatar()

    @Keep
    class Image(val value: Drawable) : IncomingMessageAvatar()

    internal fun toSenderAvatar(): SenderAvatar {
        /**
         * Because the class is sealed, this when covers every subclass and needs no else branch.
         */
        return when (this) {
            is Url -> SenderAvatar.Url(value)
            is Image -> SenderAvatar.Image(value)
        }
    }
}
