/*
 * Holds one conversation message from a fragment: its id, optional text, creation time, optional
 * author and sent-as identity, and its attachment list. Each nested type pairs the response
 * __typename with the nested fragment's parsed data.
 */
package attachments

import com.apollographql.apollo3.api.Fragment
import java.util.Date

data class ParticipantConversationMessage(
    val messageId: String,
    val text: String?,
    val createdAt: Date,
    val author: Author?,
    val sentAs: SentAs?,
    val attachments: List<Attachment>,
) : Fragment.Data {
        data class Author(
                val __typename: String,
                val conversationParticipant: ConversationParticipant
        )

        data class SentAs(
                val __typename: String,
                val conversationParticipant: ConversationParticipant
        )

        data class Attachment(
                val __typename: String,
                val participantConversationMessageAttachment: ParticipantConversationMessageAttachment
        )
}
