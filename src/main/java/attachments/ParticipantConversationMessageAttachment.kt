/*
 * Holds a message attachment as its __typename plus one nullable field per attachment fragment
 * type. Readers check which fields are non-null instead of casting. The constructor places no
 * limit on how many of these fields are set.
 */
package attachments

import com.apollographql.apollo3.api.Fragment

data class ParticipantConversationMessageAttachment(
    val __typename: String,
    val cardAttachment: CardAttachment?,
    val cardBundleAttachment: CardBundleAttachment?,
    val escalationAcceptedAttachment: EscalationAcceptedAttachment?,
    val escalationEndedAttachment: EscalationEndedAttachment?,
    val escalationInvitationSentAttachment: EscalationInvitationSentAttachment?,
    val fileAttachment: FileAttachment?,
    val fileBundleAttachment: FileBundleAttachment?,
    val imageAttachment: ImageAttachment?,
    val linkAttachment: LinkAttachment?,
    val offerAttachment: OfferAttachment?,
    val productAttachment: ProductAttachment?,
    val productOfferAttachment: ProductOfferAttachment?,
    val productOfferBundleAttachment: ProductOfferBundleAttachment?,
    val quickReplyMenuAttachment: QuickReplyMenuAttachment?,
    val unsupportedAttachment: UnsupportedAttachment?,
) : Fragment.Data
