package com.quavitro.conversation.sdk.feature.satisfaction

import androidx.annotation.Keep

/**
 * The body of a satisfaction grade: the conversation, the visitor, the kind of grade and its value.
 */
@Keep
data class SatisfactionPayload(
    val conversationId: String,
    val roomId: String,
    val vuid: String,
    val grade: SatisfactionGrade,
    val value: Any,
)
