/*
 * Converts a participant conversation message between its JSON response form and
 * ParticipantConversationMessage. fromJson collects each known field into a local variable, in
 * whatever order the names arrive. It uses the string adapters, the DateTime custom scalar
 * adapter, or the nested author, sentAs and attachment adapters, then builds the message. toJson
 * writes the same six fields in the fixed order of RESPONSE_NAMES.
 */
package attachments

import app.graphql.DateTimeType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import java.util.Date

object ConversationMessageAdapter :
    Adapter<ParticipantConversationMessage> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): ParticipantConversationMessage {
        // Every field starts null so that fields may arrive in any order; the constructor call
        // below decides which are required.
        var messageId: String? = null
        var text: String? = null
        var createdAt: Date? = null
        var author: ParticipantConversationMessage.Author? = null
        var sentAs: ParticipantConversationMessage.SentAs? = null
        var attachments: List<ParticipantConversationMessage.Attachment>? = null
        while (true) {
            // selectName gives the field's index in RESPONSE_NAMES, so the branch numbers must
            // stay in step with that list; any other result ends the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> messageId = StringAdapter.fromJson(
                    reader,
                    customScalarAdapters
                )
                1 -> text = NullableStringAdapter.fromJson(
                    reader,
                    customScalarAdapters
                )
                // The adapter registered for DateTimeType in customScalarAdapters decides the JSON
                // format of createdAt.
                2 -> createdAt = customScalarAdapters
                    .responseAdapterFor<Date>(DateTimeType.getType()).fromJson(reader, customScalarAdapters)
                // obj(true) buffers the nested object so its adapter can rewind over it, which
                // SentAsAdapter does; nullable() maps a JSON null to null.
                3 -> author = AccountWrapperAdapter.obj(
                    true
                ).nullable().fromJson(reader, customScalarAdapters)
                4 -> sentAs = SentAsAdapter.obj(
                    true
                ).nullable().fromJson(reader, customScalarAdapters)
                // The list adapter has no nullable wrapper, so attachments must be a JSON list,
                // while author and sentAs may be null.
                5 -> attachments = AttachmentWithTypeAdapter.obj(
                    true
                ).list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // messageId, createdAt and attachments are asserted with !!, so a response lacking any of
        // them throws NullPointerException; text, author and sentAs stay null when absent.
        return ParticipantConversationMessage(
            messageId = messageId!!,
            text = text,
            createdAt = createdAt!!,
            author = author,
            sentAs = sentAs,
            attachments = attachments!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ParticipantConversationMessage
    ) {
        writer.name("messageId")
        StringAdapter.toJson(writer, customScalarAdapters, value.messageId)
        writer.name("text")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)
        writer.name("createdAt")
        customScalarAdapters
            .responseAdapterFor<Date>(DateTimeType.getType()).toJson(writer, customScalarAdapters, value.createdAt)
        writer.name("author")
        AccountWrapperAdapter.obj(
            true
        ).nullable().toJson(writer, customScalarAdapters, value.author)
        writer.name("sentAs")
        SentAsAdapter.obj(
            true
        ).nullable().toJson(writer, customScalarAdapters, value.sentAs)
        writer.name("attachments")
        AttachmentWithTypeAdapter.obj(
            true
        ).list().toJson(writer, customScalarAdapters, value.attachments)
    }

    /**
     * The order here fixes the indices matched in fromJson, so adding or moving a name means
     * renumbering the when branches.
     */
    private val RESPONSE_NAMES = listOf(
        "messageId",
        "text",
        "createdAt",
        "author",
        "sentAs",
        "attachments"
    )
}
