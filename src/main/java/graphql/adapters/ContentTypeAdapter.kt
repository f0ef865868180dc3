/*
 * Writes the single contentType variable of GetUploadUrlsQuery as a string; the caller must
 * already have opened the JSON object, since writer.name adds a key to an open object.
 */
package graphql.adapters

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.quavitro.conversation.sdk.GetUploadUrlsQuery

/** Writes the variables of [GetUploadUrlsQuery]. */
internal object ContentTypeAdapter {
    @JvmStatic
    fun writeContentType(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetUploadUrlsQuery) {
        writer.name("contentType")
        StringAdapter.toJson(writer, customScalarAdapters, value.contentType)
    }
}
