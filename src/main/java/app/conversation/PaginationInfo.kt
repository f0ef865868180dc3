/*
 * Wraps a cursor and a flag for more history; id and hasMore simply return them.
 */
package app.conversation

/**
 * Where the next page of older messages starts, and whether there is one.
 */
class PaginationInfo(
    val nextCursor: String?,
    val hasMorePreviousMessage: Boolean,
) {
    val id: String? get() = nextCursor

    fun hasMore(): Boolean = hasMorePreviousMessage
}
