/*
 * Maps the Data of the upload URL query, whose only field sdkUploadUrls goes to UrlsAdapter inside
 * obj() and nullable() wrappers. The same wrapping drives both directions, and a JSON null becomes
 * a null field.
 */
package graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.quavitro.conversation.sdk.GetUploadUrlsQuery.Data
import com.quavitro.conversation.sdk.GetUploadUrlsQuery.SdkUploadUrls

object SdkUploadUrlsAdapter : Adapter<Data> {
    private val RESPONSE_NAMES = listOf("sdkUploadUrls")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
        var _sdkUploadUrls: SdkUploadUrls? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj() opens and closes the nested object around UrlsAdapter, and nullable()
                // returns null for a JSON null before UrlsAdapter runs.
                0 -> _sdkUploadUrls = UrlsAdapter.obj().nullable()
                        .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // An absent or null sdkUploadUrls both give a Data holding null.
        return Data(_sdkUploadUrls)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Data
    ) {
        writer.name("sdkUploadUrls")
        UrlsAdapter.obj().nullable()
                .toJson(writer, customScalarAdapters, value.sdkUploadUrls)
    }
}
