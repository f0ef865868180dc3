/*
 * Describes one Apollo GraphQL query that fetches the current visitor's conversation for a given
 * targeting rule and language, returning one page of ordinary messages plus the proactive bot
 * messages. The caller builds the query from its four variables. Apollo then sends name() and
 * document() (or id()), calls serializeVariables, which hands the whole query object to
 * TargetingRuleAdapter, and parses the reply through adapter() into the nested Data classes.
 * Paging is cursor based: pageCount becomes the connection's first argument and after its cursor.
 * Every value lives in the immutable data class, so nothing is kept between calls.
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
import com.quavitro.conversation.sdk.type.Language
import graphql.adapters.ConversationsVisitorMessagesAdapter2
import graphql.adapters.TargetingRuleAdapter
import app.graphql.fragments.ConversationMessagesQuery
import java.util.UUID

/**
 * Retrieve the messages conversation of the current visitor from a specific targeting rule.
 *
 * @property targetingRuleId the id of the targeting rule.
 * @property language language of the messages to retrieve.
 * @property pageCount the count of messages per page.
 * @property after Returns the elements in the list after the specified cursor.
 */
data class VisitorMessagesFromTargetingRuleQuery(
    val targetingRuleId: UUID,
    val language: Language,
    val pageCount: Int,
    val after: Optional<String?>,
) : Query<VisitorMessagesFromTargetingRuleQuery.Data> {

    /**
     * Operation identifier Apollo can send instead of the full query text, for example with
     * persisted queries; it is a fixed literal, not computed from document() at run time.
     */
    override fun id(): String = "a7d68a1ef9950a2f4ac718283b382aeb69ec11a3d9a3e1f56d7152f09bec8a0e"
    /**
     * Operation name, matching the name declared after "query" in document(), which the server
     * uses to pick the operation.
     */
    override fun name(): String = "visitorMessagesFromTargetingRule"
    /**
     * targetingRuleId and language go into conversationsVisitorMessagesInput, pageCount and after
     * page through messages, and proactiveBotMessages is requested without paging arguments. Both
     * lists use the same VisitorMessages fragment, and every fragment it reaches is inlined after
     * the operation so the string stands alone. Only $after is nullable, so the other three
     * variables must always be sent.
     */
    override fun document(): String =
        "query visitorMessagesFromTargetingRule(\$targetingRuleId: UUID!, \$language: Language!, \$pageCount: Int!, \$after: String) { conversationsVisitorMessages(conversationsVisitorMessagesInput: { targetingRuleId: \$targetingRuleId language: \$language } ) { messages(first: \$pageCount, after: \$after) { __typename ...VisitorMessages } proactiveBotMessages { __typename ...VisitorMessages } } }  fragment Bot on Bot { __typename }  fragment Expert on Expert { __typename }  fragment IbbuManager on IbbuManager { __typename }  fragment Professional on Professional { __typename }  fragment ThirdPartyAccount on ThirdPartyAccount { __typename }  fragment Visitor on Visitor { __typename }  fragment ConversationParticipant on ConversationParticipant { __typename ...Bot ...Expert ...IbbuManager ...Professional ...ThirdPartyAccount ...Visitor }  fragment ConversationMessageAttachmentImageLink on ConversationMessageAttachmentImageLink { url description }  fragment VideoAttachment on VideoAttachment { url description }  fragment ConversationMessageAttachmentLinkAction on ConversationMessageAttachmentLinkAction { url title }  fragment ConversationMessageAttachmentSelectAction on ConversationMessageAttachmentSelectAction { title }  fragment ConversationMessageAttachmentAction on ConversationMessageAttachmentAction { __typename ...ConversationMessageAttachmentLinkAction ...ConversationMessageAttachmentSelectAction }  fragment CardAttachment on CardAttachment { image { __typename ...ConversationMessageAttachmentImageLink } optionalTitle: title optionalText: text style video { __typename ...VideoAttachment } actions { __typename ...ConversationMessageAttachmentAction } }  fragment CardBundleAttachment on CardBundleAttachment { optionalTitle: title actionType cards { __typename ...CardAttachment } }  fragment EscalationAcceptedAttachment on EscalationAcceptedAttachment { correlationId type }  fragment EscalationEndedAttachment on EscalationEndedAttachment { correlationId type reason }  fragment EscalationInvitationSentAttachment on EscalationInvitationSentAttachment { correlationId type }  fragment FileAttachment on FileAttachment { fileName mimeType url }  fragment FileBundleAttachment on FileBundleAttachment { attachments { __typename ...FileAttachment } }  fragment ImageAttachment on ImageAttachment { fileName mimeType url }  fragment LinkAttachment on LinkAttachment { url title }  fragment OfferAttachment on OfferAttachment { title imageUrl url description }  fragment ProductAttachment on ProductAttachment { title productUrl isAvailable imageUrl priceText promotionPriceText }  fragment ProductOfferAttachment on ProductOfferAttachment { image { __typename ...ConversationMessageAttachmentImageLink } title priceText offerPriceText optionalDescription: description isAvailable actions { __typename ...ConversationMessageAttachmentAction } }  fragment ProductOfferBundleAttachment on ProductOfferBundleAttachment { productOffers { __typename ...ProductOfferAttachment } }  fragment QuickReplyMenuAttachment on QuickReplyMenuAttachment { message choices }  fragment UnsupportedAttachment on UnsupportedAttachment { _unusedField }  fragment ParticipantConversationMessageAttachment on ConversationMessageAttachment { __typename ...CardAttachment ...CardBundleAttachment ...EscalationAcceptedAttachment ...EscalationEndedAttachment ...EscalationInvitationSentAttachment ...FileAttachment ...FileBundleAttachment ...ImageAttachment ...LinkAttachment ...OfferAttachment ...ProductAttachment ...ProductOfferAttachment ...ProductOfferBundleAttachment ...QuickReplyMenuAttachment ...UnsupportedAttachment }  fragment ParticipantConversationMessage on ParticipantConversationMessage { messageId text createdAt author { __typename ...ConversationParticipant } sentAs { __typename ...ConversationParticipant } attachments { __typename ...ParticipantConversationMessageAttachment } }  fragment VisitorMessages on ConversationMessageConnection { __typename edges { node { __typename ...ParticipantConversationMessage } } pageInfo { hasNextPage endCursor } }"
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Variables are not written here: the whole query is passed to TargetingRuleAdapter. That
        // adapter decides which properties reach the JSON and how an Optional.Absent after differs
        // from Optional.Present(null).
        TargetingRuleAdapter.writeTo(writer, customScalarAdapters, this)
    }

    /**
     * obj() wraps the generated adapter so that it reads the response's JSON object and builds
     * Data from its fields.
     */
    override fun adapter(): Adapter<Data> =
        ConversationsVisitorMessagesAdapter2.obj()

    /**
     * Builds the root field Apollo uses for cache reads and writes: a field named "data" of
     * QueryType.type whose child selections come from ConversationMessagesQuery.selections.
     */
    override fun rootField(): CompiledField {
        val version = QueryType.version
        val type = QueryType.type
        return CompiledField.Builder("data", type).selections(ConversationMessagesQuery.selections).build()
    }

    /**
     * conversationsVisitorMessages is nullable, so callers must handle a reply where the whole
     * conversation field is null.
     */
    data class Data(
        val conversationsVisitorMessages: ConversationsVisitorMessages?,
    ) : Query.Data

    /**
     * The two lists are nullable independently, so one can be null while the other still holds
     * data.
     */
    data class ConversationsVisitorMessages(
        val messages: Messages?,
        val proactiveBotMessages: ProactiveBotMessages?,
    )

    /**
     * __typename is kept because the fragment is spread on this object, and visitorMessages holds
     * the fragment's edges and pageInfo. Example: with pageCount 20 and after absent, the server
     * returns up to 20 edges. If hasNextPage is true and endCursor is "c1", the next query uses
     * Optional.Present("c1").
     */
    data class Messages(
        val __typename: String,
        val visitorMessages: VisitorMessages,
    )

    /**
     * Same shape as Messages, but no first or after arguments are sent for this list, so its size
     * is left to the server's defaults.
     */
    data class ProactiveBotMessages(
        val __typename: String,
        val visitorMessages: VisitorMessages,
    )
}
