/*
 * Card bundle fragment data: an optional title, an action type, and cards that each pair a
 * __typename with an attachment.
 */
package attachments

import app.graphql.CardBundleAttachmentActionType
import com.apollographql.apollo3.api.Fragment

data class CardBundleAttachment(
        val optionalTitle: String?,
        val actionType: CardBundleAttachmentActionType,
        val cards: List<Card>,
) : Fragment.Data {
    data class Card(
            val __typename: String,
            val cardAttachment: CardAttachment,
    )
}
