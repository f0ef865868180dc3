/*
 * Reads Messages in two passes over the same JSON object. The first pass picks out __typename. The
 * reader is then rewound, and ConnectionAdapter reads the fragment fields from the start. Writing
 * puts __typename first and then the fragment's own fields in the same object.
 */
package graphql.adapters

import attachments.ConnectionAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.quavitro.conversation.sdk.VisitorMessagesQuery.Messages

/**
 * JSON adapter for [Messages]: the typename plus the visitor messages fragment.
 */
internal object TypenameFragmentAdapter2 : Adapter<Messages> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Messages {
        var typename: String? = null

        loop@
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // go back to the start of the object so the fragment adapter can read it again
        reader.rewind()
        // After the rewind the reader is back at the object's first key, so the fragment adapter
        // sees __typename and its own keys alike.
        val visitorMessages = ConnectionAdapter.fromJson(reader, customScalarAdapters)
        // !! throws a NullPointerException when __typename was absent from the object.
        return Messages(
            __typename = typename!!,
            visitorMessages = visitorMessages,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Messages) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // No name is written before this call, so the fragment's keys land beside __typename in
        // the one open object.
        ConnectionAdapter.toJson(writer, customScalarAdapters, value.visitorMessages)
    }
}
