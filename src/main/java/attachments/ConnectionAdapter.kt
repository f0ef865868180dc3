/*
 * Reads and writes a paged visitor messages connection: __typename, an optional list of edges
 * parsed by NodeAdapter2, and required page info parsed by PageInfoAdapter. Fields are matched by
 * their index in RESPONSE_NAMES and may arrive in any order. toJson writes them back in that
 * list's order.
 */
package attachments

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

public object ConnectionAdapter : Adapter<VisitorMessages> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VisitorMessages {
        var __typename: String? = null
        var edges: kotlin.collections.List<VisitorMessages.Edge?>? = null
        var pageInfo: VisitorMessages.PageInfo? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                // Nullable at both levels: edges may be absent or null, and the list may hold null
                // entries. For example, [null, {...}] keeps the null in place.
                1 -> edges = NodeAdapter2.obj().nullable().list().nullable()
                    .fromJson(reader, customScalarAdapters)
                2 -> pageInfo = PageInfoAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // __typename and pageInfo are required and throw NullPointerException at !! when missing.
        // edges stays null if it is absent.
        return VisitorMessages(
            __typename = __typename!!,
            edges = edges,
            pageInfo = pageInfo!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VisitorMessages) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("edges")
        NodeAdapter2.obj().nullable().list().nullable()
            .toJson(writer, customScalarAdapters, value.edges)
        writer.name("pageInfo")
        PageInfoAdapter.obj().toJson(writer, customScalarAdapters, value.pageInfo)
    }

    private val RESPONSE_NAMES: List<String> = listOf("__typename", "edges", "pageInfo")
}
