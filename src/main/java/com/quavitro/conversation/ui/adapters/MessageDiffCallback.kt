/*
 * Tells DiffUtil how two message lists differ. Items match by id. Contents match by equality,
 * unless the old list's last real message stops being the last of its group once a message follows
 * it in the new list, which forces that row to rebind.
 */
package com.quavitro.conversation.ui.adapters

import androidx.annotation.Nullable
import androidx.recyclerview.widget.DiffUtil
import com.quavitro.conversation.ui.models.Message
import com.quavitro.conversation.ui.models.MessageKind

internal class MessageDiffCallback(
        private val oldList: List<Message>,
        private val newList: List<Message>
) : DiffUtil.Callback() {

    override fun getOldListSize() = oldList.size

    override fun getNewListSize() = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
            oldList[oldItemPosition].id == newList[newItemPosition].id

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Used to refresh the last message of each new group item
        val typingIndicatorOffset =
                if (oldList.lastOrNull()?.messageKind is MessageKind.TypingIndicatorMessage)
                    1
                else
                    0
        // Example: an old list of 5 ending in a typing indicator gives offset 1, so index 3 is the
        // last real message. If the new list has more than 4 items, newList[4] is the following
        // message. If old[3] is no longer last of its group with it, the row is treated as
        // changed.
        val isLastMessageOfAnyGroup = oldItemPosition == oldList.size - 1 - typingIndicatorOffset
        val newMessage = newList.takeIf { it.size > oldList.size - typingIndicatorOffset }
                ?.getOrNull(oldList.size - typingIndicatorOffset)
        val hasGroupChanged =
                isLastMessageOfAnyGroup && newMessage != null && (!oldList[oldItemPosition].isLastMessageOfGroup(newMessage))
        return !hasGroupChanged && oldList[oldItemPosition] == newList[newItemPosition]
    }

    @Nullable
    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
        // Returns DiffUtil's default payload, which is null, so changed rows get a full rebind.
        return super.getChangePayload(oldItemPosition, newItemPosition)
    }
}
