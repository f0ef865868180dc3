/*
 * Writes the variables of VisitorMessagesQuery: pageCount always, and after only when the caller
 * set it, so an unset after leaves no key at all rather than an explicit null.
 */
package graphql.adapters

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.optional
import com.quavitro.conversation.sdk.VisitorMessagesQuery

/** Writes the variables of [VisitorMessagesQuery]. */
internal object PageInfoAdapter {
    @JvmStatic
    fun writePageInfo(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VisitorMessagesQuery) {
        writer.name("pageCount")
        IntAdapter.toJson(writer, customScalarAdapters, value.pageCount)
        // the after field is only written when it is present
        value.after.let { after ->
            if (after is Optional.Present) {
                writer.name("after")
                // Optional.present(null) reaches this call and writes "after": null, while
                // Optional.Absent writes nothing; with pageCount 20 and Absent, the object holds
                // only pageCount.
                NullableStringAdapter.optional().toJson(writer, customScalarAdapters, after)
            }
        }
    }
}
