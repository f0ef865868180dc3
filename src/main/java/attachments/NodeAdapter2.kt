/*
 * Reads and writes a VisitorMessages.Edge, whose single field node is handled by
 * ParticipantMessageAdapter.
 */
package attachments

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object NodeAdapter2 : Adapter<VisitorMessages.Edge> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VisitorMessages.Edge {
        var node: VisitorMessages.Node? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj(true) wraps the adapter so the node is read as its own buffered JSON object,
                // which lets ParticipantMessageAdapter rewind to the node's start.
                0 -> node = ParticipantMessageAdapter.obj(true).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing node throws a NullPointerException.
        return VisitorMessages.Edge(node!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VisitorMessages.Edge) {
        writer.name("node")
        ParticipantMessageAdapter.obj(true).toJson(writer, customScalarAdapters, value.node)
    }

    private val RESPONSE_NAMES = listOf<String>("node")
}
