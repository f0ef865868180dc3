/*
 * Models a product offer attachment as fragment data with display texts, an optional image,
 * availability and a list of actions.
 */
package attachments

import com.apollographql.apollo3.api.Fragment

data class ProductOfferAttachment(
    val image: Image?,
    val title: String,
    val priceText: String,
    val offerPriceText: String?,
    val optionalDescription: String?,
    val isAvailable: Boolean,
    val actions: List<Action>
) : Fragment.Data {
  /**
   * Image and Action each pair __typename with a nested fragment value.
   */
  data class Image(
      val __typename: String,
      val conversationMessageAttachmentImageLink: ConversationMessageAttachmentImageLink
  )

  data class Action(
      val __typename: String,
      val conversationMessageAttachmentAction: ConversationMessageAttachmentAction
  )
}
