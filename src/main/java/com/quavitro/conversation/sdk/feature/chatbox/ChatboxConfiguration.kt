/*
 * Every field has a default. The colour is a Long literal narrowed by toInt, because an ARGB value
 * whose top byte is 0xFF exceeds Int.MAX_VALUE.
 */
package com.quavitro.conversation.sdk.feature.chatbox

import androidx.annotation.Keep
import com.quavitro.conversation.sdk.feature.conversation.IncomingMessageAvatar

@Keep
data class ChatboxConfiguration(
    val mainColor: Int = 0xFF1E5AA8.toInt(),
    val toolbarTitle: String? = null,
    val fontPath: String? = null,
    val automaticMessage: String? = null,
    val gdprMessage: String? = null,
    val incomingMessageAvatar: IncomingMessageAvatar? = null,
)
