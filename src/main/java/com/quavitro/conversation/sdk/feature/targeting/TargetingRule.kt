/*
 * A rule's UUID and its channel; as a data class, equality compares both fields.
 */
package com.quavitro.conversation.sdk.feature.targeting

import androidx.annotation.Keep
import com.quavitro.conversation.sdk.feature.conversation.ConversationChannel
import java.util.UUID

@Keep
data class TargetingRule(val id: UUID, val conversationChannel: ConversationChannel)
