/*
 * Decodes a polymorphic message attachment by first reading __typename and then passing the whole
 * object to the fragment adapter whose type name matches it. Each of the fifteen type checks
 * rewinds the reader on a match and parses the object from its start, so the reader must support
 * rewind. The result keeps __typename plus one nullable field per fragment, and only the matching
 * field is filled. toJson reverses this: it writes __typename and then the fields of every
 * non-null fragment into the same object.
 */
package attachments

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

/**
 * Stateless singleton whose only field is the read-only RESPONSE_NAMES list.
 */
public object AttachmentDataAdapter : Adapter<ParticipantConversationMessageAttachment> {
    /**
     * Worked case: for an object whose __typename is "ImageAttachment", only the
     * possibleTypes("ImageAttachment") check is true. ImageAttachmentAdapter parses the object and
     * the other fourteen fields stay null. A __typename that matches none of the fifteen names
     * produces a result with every fragment field null and only __typename set, and no error is
     * raised.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ParticipantConversationMessageAttachment {
        var __typename: String? = null
        // Reads __typename if it is present. The loop stops at the first selectName result other
        // than 0, which leaves the reader partway into the object; this is why each fragment
        // branch rewinds.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        // Throws IllegalStateException with this message when __typename is absent. It also
        // smart-casts __typename to String, so it can be passed to evaluate and to the constructor
        // without !!.
        check(__typename != null) {
            "__typename was not found"
        }
        // Each fragment whose type matches __typename reads the object again from its start.
        val attachmentCard: CardAttachment? = if(possibleTypes("CardAttachment").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
            // Returns to the start of the object so the card fragment sees every field, including
            // those the __typename scan passed over.
            reader.rewind()
            MessageContentAdapter.fromJson(reader, customScalarAdapters)
        } else {
            null
        }
        // Each following check works the same way. Because the names are distinct, at most one of
        // the fifteen branches parses for a given __typename.
        val attachmentCardBundle: CardBundleAttachment? = if(possibleTypes("CardBundleAttachment").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
            reader.rewind()
            // Card bundles are parsed by CardBundleAttachmentAdapter2, which buffers each card in
            // turn.
            CardBundleAttachmentAdapter2.fromJson(reader, customScalarAdapters)
        } else {
            null
        }
        val attachmentEscalationAccepted: EscalationAcceptedAttachment? = if(possibleTypes("EscalationAcceptedAttachment").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
            reader.rewind()
            EscalationAcceptedAttachmentAdapter.fromJson(reader, customScalarAdapters)
        } else {
            null
        }
        val attachmentEscalationEnded: EscalationEndedAttachment? = if(possibleTypes("EscalationEndedAttachment").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
            reader.rewind()
            EscalationEndedAttachmentAdapter.fromJson(reader, customScalarAdapters)
        } else {
            null
        }
        val attachmentEscalationInvitationSent: EscalationInvitationSentAttachment? = if(possibleTypes("EscalationInvitationSentAttachment").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
            reader.rewind()
            EscalationInvitationSentAttachmentAdapter.fromJson(reader, customScalarAdapters)
        } else {
            null
        }
        val attachmentFile: FileAttachment? = if(possibleTypes("FileAttachment").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
            reader.rewind()
            FileAttachmentAdapter.fromJson(reader, customScalarAdapters)
        } else {
            null
        }
        val attachmentFileBundle: FileBundleAttachment? = if(possibleTypes("FileBundleAttachment").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
            reader.rewind()
            FileBundleAttachmentAdapter.fromJson(reader, customScalarAdapters)
        } else {
            null
        }
        val attachmentImage: ImageAttachment? = if(possibleTypes("ImageAttachment").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
            reader.rewind()
            ImageAttachmentAdapter.fromJson(reader, customScalarAdapters)
        } else {
            null
        }
        val attachmentLinkAttachment: LinkAttachment? = if(possibleTypes("LinkAttachment").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
            reader.rewind()
            LinkAttachmentAdapter2.fromJson(reader, customScalarAdapters)
        } else {
            null
        }
        val attachmentOffer: OfferAttachment? = if(possibleTypes("OfferAttachment").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
            reader.rewind()
            OfferAttachmentAdapter.fromJson(reader, customScalarAdapters)
        } else {
            null
        }
        val attachmentProduct: ProductAttachment? = if(possibleTypes("ProductAttachment").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
            reader.rewind()
            ProductAttachmentAdapter.fromJson(reader, customScalarAdapters)
        } else {
            null
        }
        val attachmentProductOffer: ProductOfferAttachment? = if(possibleTypes("ProductOfferAttachment").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
            reader.rewind()
            ProductOfferAttachmentAdapter.fromJson(reader, customScalarAdapters)
        } else {
            null
        }
        val attachmentProductOfferBundle: ProductOfferBundleAttachment? = if(possibleTypes("ProductOfferBundleAttachment").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
            reader.rewind()
            // ProductOfferBundleAttachment objects are parsed by ProductOffersAdapter, so changes
            // to that bundle's fields belong there.
            ProductOffersAdapter.fromJson(reader, customScalarAdapters)
        } else {
            null
        }
        val attachmentQuickReplyMenu: QuickReplyMenuAttachment? = if(possibleTypes("QuickReplyMenuAttachment").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
            reader.rewind()
            QuickReplyMenuAttachmentAdapter.fromJson(reader, customScalarAdapters)
        } else {
            null
        }
        val attachmentUnsupported: UnsupportedAttachment? = if(possibleTypes("UnsupportedAttachment").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
            reader.rewind()
            // UnsupportedAttachment objects go to AvailabilityAdapter. toJson uses the same
            // adapter for this field, so the two must stay paired.
            AvailabilityAdapter.fromJson(reader, customScalarAdapters)
        } else {
            null
        }
        // Passes every branch result through unchanged. A caller finds the concrete attachment by
        // checking which field is non-null, and __typename says which one to expect.
        return ParticipantConversationMessageAttachment(
            __typename = __typename,
            cardAttachment = attachmentCard,
            cardBundleAttachment = attachmentCardBundle,
            escalationAcceptedAttachment = attachmentEscalationAccepted,
            escalationEndedAttachment = attachmentEscalationEnded,
            escalationInvitationSentAttachment = attachmentEscalationInvitationSent,
            fileAttachment = attachmentFile,
            fileBundleAttachment = attachmentFileBundle,
            imageAttachment = attachmentImage,
            linkAttachment = attachmentLinkAttachment,
            offerAttachment = attachmentOffer,
            productAttachment = attachmentProduct,
            productOfferAttachment = attachmentProductOffer,
            productOfferBundleAttachment = attachmentProductOfferBundle,
            quickReplyMenuAttachment = attachmentQuickReplyMenu,
            unsupportedAttachment = attachmentUnsupported
        )
    }

    /**
     * Writes __typename, then the fields of each non-null fragment in declaration order, into the
     * current object. Null fragments write nothing, so a value parsed from an unlisted type is
     * written back as just __typename.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ParticipantConversationMessageAttachment) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // Each field is written with the same adapter that fromJson used to read it; for example,
        // cardAttachment uses MessageContentAdapter.
        value.cardAttachment?.let { MessageContentAdapter.toJson(writer, customScalarAdapters, it) }
        value.cardBundleAttachment?.let { CardBundleAttachmentAdapter2.toJson(writer, customScalarAdapters, it) }
        value.escalationAcceptedAttachment?.let { EscalationAcceptedAttachmentAdapter.toJson(writer, customScalarAdapters, it) }
        value.escalationEndedAttachment?.let { EscalationEndedAttachmentAdapter.toJson(writer, customScalarAdapters, it) }
        value.escalationInvitationSentAttachment?.let { EscalationInvitationSentAttachmentAdapter.toJson(writer, customScalarAdapters, it) }
        value.fileAttachment?.let { FileAttachmentAdapter.toJson(writer, customScalarAdapters, it) }
        value.fileBundleAttachment?.let { FileBundleAttachmentAdapter.toJson(writer, customScalarAdapters, it) }
        value.imageAttachment?.let { ImageAttachmentAdapter.toJson(writer, customScalarAdapters, it) }
        value.linkAttachment?.let { LinkAttachmentAdapter2.toJson(writer, customScalarAdapters, it) }
        value.offerAttachment?.let { OfferAttachmentAdapter.toJson(writer, customScalarAdapters, it) }
        value.productAttachment?.let { ProductAttachmentAdapter.toJson(writer, customScalarAdapters, it) }
        value.productOfferAttachment?.let { ProductOfferAttachmentAdapter.toJson(writer, customScalarAdapters, it) }
        value.productOfferBundleAttachment?.let { ProductOffersAdapter.toJson(writer, customScalarAdapters, it) }
        value.quickReplyMenuAttachment?.let { QuickReplyMenuAttachmentAdapter.toJson(writer, customScalarAdapters, it) }
        value.unsupportedAttachment?.let { AvailabilityAdapter.toJson(writer, customScalarAdapters, it) }
    }

    /**
     * Only __typename is selected directly; all other fields are read by the fragment adapters
     * after a rewind.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename")
}
