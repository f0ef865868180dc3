/*
 * Decodes a conversation participant polymorphically. A first pass reads only __typename; then,
 * for each of six fragment types whose name matches it, the reader is rewound and that type's
 * adapter reads the whole object again. Each test uses a single distinct type name, so at most one
 * fragment field ends up non-null, and the result keeps __typename beside it. Writing emits
 * __typename and then the fields of whichever fragment is set, into the same object. The rewinds
 * need a reader that can return to the object's start, such as a buffered one.
 */
package attachments

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.possibleTypes
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ParticipantAdapter : Adapter<ConversationParticipant> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ConversationParticipant {
        var typename: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // An object without __typename cannot be matched to any fragment, so it fails with
        // IllegalStateException.
        val __typename = typename ?: throw IllegalStateException("__typename was not found".toString())
        var bot: Bot? = null

        // Each matching fragment reads the object again from its start
        if (possibleTypes("Bot").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
            // possibleTypes("Bot") holds only when __typename is exactly Bot; for example, a
            // __typename of Expert skips this block and leaves bot null.
            reader.rewind()
            bot = BotAdapter.fromJson(reader, customScalarAdapters)
        }

        var expert: Expert? = null

        if (possibleTypes("Expert").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
            reader.rewind()
            expert = ExpertAdapter.fromJson(reader, customScalarAdapters)
        }

        var ibbuManager: ManagerType? = null

        // The IbbuManager case is decoded by TypenameAdapter and stored as a ManagerType.
        if (possibleTypes("IbbuManager").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
            reader.rewind()
            ibbuManager = TypenameAdapter.fromJson(reader, customScalarAdapters)
        }

        var professional: Professional? = null

        if (possibleTypes("Professional").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
            reader.rewind()
            professional = ProfessionalAdapter.fromJson(reader, customScalarAdapters)
        }

        var thirdPartyAccount: ThirdPartyAccount? = null

        // The ThirdPartyAccount case is decoded by ConversationMessageTypenameAdapter.
        if (possibleTypes("ThirdPartyAccount").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
            reader.rewind()
            thirdPartyAccount = ConversationMessageTypenameAdapter.fromJson(reader, customScalarAdapters)
        }

        // The Visitor fragment goes into participantConversationMessage, which is passed in the
        // constructor's last position and read back as value.visitor in toJson.
        var participantConversationMessage: Visitor? = null

        if (possibleTypes("Visitor").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
            reader.rewind()
            participantConversationMessage = VisitorAdapter.fromJson(reader, customScalarAdapters)
        }

        // The arguments are positional, so their order must follow the ConversationParticipant
        // constructor.
        return ConversationParticipant(__typename, bot, expert, ibbuManager, professional, thirdPartyAccount, participantConversationMessage)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ConversationParticipant) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        // Only a fragment set during reading is written; because the fragments share one object,
        // their fields follow __typename without a nested name.
        if (value.bot != null) {
            BotAdapter.toJson(writer, customScalarAdapters, value.bot)
        }

        if (value.expert != null) {
            ExpertAdapter.toJson(writer, customScalarAdapters, value.expert)
        }

        if (value.ibbuManager != null) {
            TypenameAdapter.toJson(writer, customScalarAdapters, value.ibbuManager)
        }

        if (value.professional != null) {
            ProfessionalAdapter.toJson(writer, customScalarAdapters, value.professional)
        }

        if (value.thirdPartyAccount != null) {
            ConversationMessageTypenameAdapter.toJson(writer, customScalarAdapters, value.thirdPartyAccount)
        }

        if (value.visitor != null) {
            VisitorAdapter.toJson(writer, customScalarAdapters, value.visitor)
        }
    }

    private val RESPONSE_NAMES = listOf<String>("__typename")
}
