/*
 * A live conversation, named by its channel and its id.
 */
package com.quavitro.conversation.sdk.feature.conversation

import androidx.annotation.Keep

@Keep
data class OngoingConversation(
    val conversationChannel: ConversationChannel,
    val conversationId: String,
)
