/*
 * Keeps the messages shown on screen in one list, oldest first. Every access is synchronized on
 * the store, so calls from different threads do not interleave, and readers get copies rather than
 * the live list.
 */
package app.conversation

/**
 * The messages of the conversation on screen, oldest first.
 */
class MessageStore {
    private val messages = ArrayList<Message2>()

    @Synchronized
    fun add(message: Message2) {
        messages.add(message)
    }

    @Synchronized
    fun find(id: String?): Message2? = messages.firstOrNull { it.id == id }

    /** Puts an older page of history (newest first, as the server pages it) before the messages held. */
    @Synchronized
    fun replace(olderMessages: List<Message2>) {
        val known = messages.map { it.id }.toSet()
        // Skips ids already held and reverses the newest-first page. A page [c, b] in front of a
        // store holding [d] gives [b, c, d].
        messages.addAll(0, olderMessages.filter { it.id !in known }.asReversed())
    }

    /** Replaces all messages with the given history (newest first, as the server pages it). */
    @Synchronized
    fun load(history: List<Message2>) {
        messages.clear()
        messages.addAll(history.asReversed())
    }

    @Synchronized
    fun clear() = messages.clear()

    @Synchronized
    fun all(): List<Message2> = messages.toList()

    fun messages(): List<Message2> = all()

    @Synchronized
    fun lastMessage(): Message2? = messages.lastOrNull()

    @Synchronized
    fun containsInstance(type: Class<*>): Boolean = messages.any { type.isInstance(it) }

    @Synchronized
    fun removeTypingIndicator() {
        messages.removeAll { it is TypingIndicatorMessage }
    }

    @Synchronized
    fun removeProactiveMessages() {
        messages.removeAll { it.isProactive }
    }
}
