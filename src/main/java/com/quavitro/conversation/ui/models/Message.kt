/*
 * Groups consecutive messages for bubble drawing. A neighbour shares the group when it has the
 * same sender id, falls on the same calendar day and is not a system message, and
 * getVerticalPosition turns both group edges into a BubblePosition.
 */
package com.quavitro.conversation.ui.models

import androidx.annotation.Keep
import app.chat.bubble.BubblePosition
import java.util.Calendar
import java.util.Date

/**
 * One row of the conversation list.
 */
@Keep
open class Message(
    val id: String,
    val sender: Sender,
    val sentDate: Date,
    val messageKind: MessageKind,
    var messageState: MessageState,
    val isLocalMock: Boolean = false,
    val forceAloneInGroup: Boolean = false,
) {
    val isLeftAlignment: Boolean
        get() = sender.alignment == SenderAlignment.LEFT

    /**
     * Compares year and day of year in the device's time zone, so two messages minutes apart
     * across local midnight fall on different days; a null neighbour gives false.
     */
    fun isSameDays(other: Message?): Boolean {
        if (other == null) return false
        val sent = Calendar.getInstance().apply { time = sentDate }
        val otherSent = Calendar.getInstance().apply { time = other.sentDate }
        return sent.get(Calendar.YEAR) == otherSent.get(Calendar.YEAR) && sent.get(Calendar.DAY_OF_YEAR) == otherSent.get(Calendar.DAY_OF_YEAR)
    }

    private fun isSameGroup(other: Message?): Boolean =
        other != null && other.messageKind !is MessageKind.SystemMessage && other.sender.id == sender.id && isSameDays(other)

    fun isFirstMessageOfGroup(previous: Message?): Boolean = !isSameGroup(previous)

    fun isLastMessageOfGroup(next: Message?): Boolean = !isSameGroup(next)

    /**
     * Example: a previous message from another sender and a next message from the same sender that
     * day give START; two null neighbours give ALONE.
     */
    fun getVerticalPosition(previous: Message?, next: Message?): BubblePosition {
        val first = isFirstMessageOfGroup(previous)
        val last = isLastMessageOfGroup(next)
        return when {
            first && last -> BubblePosition.ALONE
            first -> BubblePosition.START
            last -> BubblePosition.END
            else -> BubblePosition.MIDDLE
        }
    }
}
