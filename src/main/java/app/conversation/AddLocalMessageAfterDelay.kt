package app.conversation

import kotlinx.coroutines.delay

suspend fun addLocalMessageAfterDelay(
    it: Long,
    thiz: ConversationControllerImpl,
    message: Message2
) {
    // Cancelling during this delay drops the message and its notification.
    delay(it)
    thiz.messageStore.add(message)
    thiz.notifyFragments { listener -> listener.onMessagesUpdated() }
}
