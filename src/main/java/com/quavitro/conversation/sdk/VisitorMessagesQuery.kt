/*
 * Describes the Apollo GraphQL query for the current visitor's conversation with no targeting rule
 * or language input, returning one cursor-paged page of messages only. The caller supplies
 * pageCount and the after cursor. serializeVariables delegates writing them to
 * PageInfoAdapter.writePageInfo, and adapter() turns the reply into the nested Data classes. No
 * proactiveBotMessages field is requested, so Data carries only messages. To walk the history, the
 * endCursor from the returned pageInfo becomes the next query's after while hasNextPage is true.
 */
package com.quavitro.conversation.sdk

import attachments.VisitorMessages
import app.graphql.QueryType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import graphql.adapters.PageInfoAdapter
import graphql.adapters.VisitorMessagesAdapter
import app.graphql.fragments.ProactiveMessagesQuery

/**
 * Retrieve the messages conversation of the current visitor.
 *
 * @property pageCount the count of messages per page.
 * @property after Returns the elements in the list after the specified cursor.
 */
data class VisitorMessagesQuery(
    val pageCount: Int,
    val after: Optional<String?>,
) : Query<VisitorMessagesQuery.Data> {

    /**
     * Operation identifier Apollo can send instead of the full text, for example with persisted
     * queries; it is a literal and is not derived from document() at run time.
     */
    override fun id(): String = "2af5b7eee787df769d6038e2a29f5702cfc6f6bf44cdff8abd018ecf434264d9"
    /**
     * Operation name, matching the name declared after "query" in document().
     */
    override fun name(): String = "visitorMessages"
    /**
     * conversationsVisitorMessages is called with no input argument, and messages is paged by
     * first: $pageCount and after: $after. All fragments reached from VisitorMessages are inlined
     * so the string is self-contained. $pageCount is Int! and must be sent, while $after may be
     * null.
     */
    override fun document(): String =
        "query visitorMessages(\$pageCount: Int!, \$after: String) { conversationsVisitorMessages { messages(first: \$pageCount, after: \$after) { __typename ...VisitorMessages } } }  fragment Bot on Bot { __typename }  fragment Expert on Expert { __typename }  fragment IbbuManager on IbbuManager { __typename }  fragment Professional on Professional { __typename }  fragment ThirdPartyAccount on ThirdPartyAccount { __typename }  fragment Visitor on Visitor { __typename }  fragment ConversationParticipant on ConversationParticipant { __typename ...Bot ...Expert ...IbbuManager ...Professional ...ThirdPartyAccount ...Visitor }  fragment ConversationMessageAttachmentImageLink on ConversationMessageAttachmentImageLink { url description }  fragment VideoAttachment on VideoAttachment { url description }  fragment ConversationMessageAttachmentLinkAction on ConversationMessageAttachmentLinkAction { url title }  fragment ConversationMessageAttachmentSelectAction on ConversationMessageAttachmentSelectAction { title }  fragment ConversationMessageAttachmentAction on ConversationMessageAttachmentAction { __typename ...ConversationMessageAttachmentLinkAction ...ConversationMessageAttachmentSelectAction }  fragment CardAttachment on CardAttachment { image { __typename ...ConversationMessageAttachmentImageLink } optionalTitle: title optionalText: text style video { __typename ...VideoAttachment } actions { __typename ...ConversationMessageAttachmentAction } }  fragment CardBundleAttachment on CardBundleAttachment { optionalTitle: title actionType cards { __typename ...CardAttachment } }  fragment EscalationAcceptedAttachment on EscalationAcceptedAttachment { correlationId type }  fragment EscalationEndedAttachment on EscalationEndedAttachment { correlationId type reason }  fragment EscalationInvitationSentAttachment on EscalationInvitationSentAttachment { correlationId type }  fragment FileAttachment on FileAttachment { fileName mimeType url }  fragment FileBundleAttachment on FileBundleAttachment { attachments { __typename ...FileAttachment } }  fragment ImageAttachment on ImageAttachment { fileName mimeType url }  fragment LinkAttachment on LinkAttachment { url title }  fragment OfferAttachment on OfferAttachment { title imageUrl url description }  fragment ProductAttachment on ProductAttachment { title productUrl isAvailable imageUrl priceText promotionPriceText }  fragment ProductOfferAttachment on ProductOfferAttachment { image { __typename ...ConversationMessageAttachmentImageLink } title priceText offerPriceText optionalDescription: description isAvailable actions { __typename ...ConversationMessageAttachmentAction } }  fragment ProductOfferBundleAttachment on ProductOfferBundleAttachment { productOffers { __typename ...ProductOfferAttachment } }  fragment QuickReplyMenuAttachment on QuickReplyMenuAttachment { message choices }  fragment UnsupportedAttachment on UnsupportedAttachment { _unusedField }  fragment ParticipantConversationMessageAttachment on ConversationMessageAttachment { __typename ...CardAttachment ...CardBundleAttachment ...EscalationAcceptedAttachment ...EscalationEndedAttachment ...EscalationInvitationSentAttachment ...FileAttachment ...FileBundleAttachment ...ImageAttachment ...LinkAttachment ...OfferAttachment ...ProductAttachment ...ProductOfferAttachment ...ProductOfferBundleAttachment ...QuickReplyMenuAttachment ...UnsupportedAttachment }  fragment ParticipantConversationMessage on ParticipantConversationMessage { messageId text createdAt author { __typename ...ConversationParticipant } sentAs { __typename ...ConversationParticipant } attachments { __typename ...ParticipantConversationMessageAttachment } }  fragment VisitorMessages on ConversationMessageConnection { __typename edges { node { __typename ...ParticipantConversationMessage } } pageInfo { hasNextPage endCursor } }"
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // The query object is handed to PageInfoAdapter. Optional separates leaving after out from
        // sending an explicit null, and which JSON each one produces is decided in that adapter.
        PageInfoAdapter.writePageInfo(writer, customScalarAdapters, this)
    }

    /**
     * obj() wraps VisitorMessagesAdapter so that it reads the response's JSON object into Data.
     */
    override fun adapter(): Adapter<Data> =
        VisitorMessagesAdapter.obj()

    override fun rootField(): CompiledField {
        val version = QueryType.version
        val type = QueryType.type
        // Root field used by Apollo for cache reads and writes: "data" of QueryType.type, with
        // child selections taken from ProactiveMessagesQuery.selections.
        return CompiledField.Builder("data", type).selections(ProactiveMessagesQuery.selections).build()
    }

    /**
     * conversationsVisitorMessages is nullable, so callers must handle a reply without the
     * conversation.
     */
    data class Data(
        val conversationsVisitorMessages: ConversationsVisitorMessages?,
    ) : Query.Data

    /**
     * Only messages is modelled, matching the single field in document(). A field added to the
     * query text is read only if it gets a property here and handling in the adapter.
     */
    data class ConversationsVisitorMessages(
        val messages: Messages?,
    )

    /**
     * visitorMessages carries edges and pageInfo. Example: pageCount 20 with after absent gives up
     * to 20 edges. If hasNextPage is true and endCursor is "c1", the next VisitorMessagesQuery(20,
     * Optional.Present("c1")) continues after that page.
     */
    data class Messages(
        val __typename: String,
        val visitorMessages: VisitorMessages,
    )
}
