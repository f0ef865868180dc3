/*
 * Holds a page of message edges, each possibly null, together with paging info in PageInfo.
 */
package attachments

import com.apollographql.apollo3.api.Fragment

data class VisitorMessages(
    val __typename: String,
    val edges: List<Edge?>?,
    val pageInfo: PageInfo
) : Fragment.Data {
  data class Edge(
      val node: Node
  )

  data class Node(
      val __typename: String,
      val participantConversationMessage: ParticipantConversationMessage?
  )

  data class PageInfo(
      val endCursor: String?,
      val hasNextPage: Boolean
  ) {
    /**
     * Uses both fields that the generated equals compares; for example, hasNextPage true and
     * endCursor null give 1 * 31 + 0 = 31.
     */
    override fun hashCode(): Int = (if (hasNextPage) 1 else 0) * 31 + (endCursor?.hashCode() ?: 0)

    override fun toString(): String = "PageInfo(hasNextPage=$hasNextPage, endCursor=$endCursor)"
  }
}
