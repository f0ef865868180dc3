/*
 * Maps channel names onto a two-value enum and then onto the API's Channel type. Unrecognised
 * names are logged as a warning and fall back to VIDEO.
 */
package com.quavitro.conversation.sdk.feature.conversation

import androidx.annotation.Keep
import app.graphql.Channel
import com.quavitro.conversation.sdk.feature.logger.Logger
import sdk.graylog.logWithSource

@Keep
enum class ConversationChannel {

    @Keep
    CHAT,

    @Keep
    VIDEO;

    companion object {

        fun fromString(type: String): ConversationChannel {
            return try {
                // Input is uppercased before lookup, so matching ignores case: "chat" gives CHAT,
                // while "audio" throws and becomes VIDEO.
                ConversationChannel.valueOf(type.uppercase())
            } catch (e: IllegalArgumentException) {
                logWithSource(Logger.Level.WARNING, "Can't get channel from string $type", e)
                return VIDEO
            }
        }
    }

    internal fun toApiChannel(): Channel {
        return when(this) {
            CHAT -> Channel.CHAT
            VIDEO -> Channel.VIDEO
        }
    }
}
