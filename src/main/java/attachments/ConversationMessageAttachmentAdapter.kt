/*
 * Reads and writes a ConversationMessageAttachmentAction whose content depends on its __typename.
 * fromJson first scans only for __typename. For a matching type name it rewinds the reader and
 * hands the whole object to LinkAttachmentAdapter or TitleAdapter. toJson writes __typename, then
 * delegates to whichever fragment is present.
 */
package attachments

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.possibleTypes
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ConversationMessageAttachmentAdapter :
    Adapter<ConversationMessageAttachmentAction> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): ConversationMessageAttachmentAction {
        var typename: String? = null
        var linkAction: ConversationMessageAttachmentLinkAction? = null
        var selectAction: SelectActionAttachment? = null

        // Only __typename is requested here; the other fields are left for the fragment adapters.
        while (true) {
            val fieldName = reader.selectName(RESPONSE_NAMES)
            when (fieldName) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Without a type name no fragment can be chosen, so a missing __typename fails with
        // IllegalStateException.
        check(typename != null) { "__typename was not found" }

        // The two type names differ, so at most one branch runs. For typename
        // "ConversationMessageAttachmentLinkAction" only linkAction is filled, and an unmatched
        // typename leaves both null.
        if (possibleTypes("ConversationMessageAttachmentLinkAction").evaluate(
                customScalarAdapters.adapterContext.variables(),
                typename,
                customScalarAdapters.adapterContext,
                null
            )
        ) {
            // The scan above has already consumed __typename, so the fragment adapter must start
            // again from the beginning of the object.
            reader.rewind()
            linkAction = LinkAttachmentAdapter.fromJson(reader, customScalarAdapters)
        }

        if (possibleTypes("ConversationMessageAttachmentSelectAction").evaluate(
                customScalarAdapters.adapterContext.variables(),
                typename,
                customScalarAdapters.adapterContext,
                null
            )
        ) {
            reader.rewind()
            selectAction = TitleAdapter.fromJson(reader, customScalarAdapters)
        }

        return ConversationMessageAttachmentAction(
            __typename = typename,
            conversationMessageAttachmentLinkAction = linkAction,
            conversationMessageAttachmentSelectAction = selectAction
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ConversationMessageAttachmentAction
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // A null fragment writes nothing, so only the fragment chosen in fromJson adds fields.
        value.conversationMessageAttachmentLinkAction?.let {
            LinkAttachmentAdapter.toJson(writer, customScalarAdapters, it)
        }
        value.conversationMessageAttachmentSelectAction?.let {
            TitleAdapter.toJson(writer, customScalarAdapters, it)
        }
    }

    private val RESPONSE_NAMES = listOf("__typename")
}
