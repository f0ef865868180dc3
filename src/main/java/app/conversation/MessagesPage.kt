/*
 * Pairs one page of messages with the pagination data that describes it.
 */
package app.conversation

class MessagesPage (
    val messages: List<Message2>,
    val paginationInfo: PaginationInfo
)
