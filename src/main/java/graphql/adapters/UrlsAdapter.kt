/*
 * Turns the upload URL object of GetUploadUrlsQuery into SdkUploadUrls and back, with both URLs as
 * required plain strings.
 */
package graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.quavitro.conversation.sdk.GetUploadUrlsQuery
import com.quavitro.conversation.sdk.GetUploadUrlsQuery.SdkUploadUrls

/** JSON adapter for the upload URLs returned by [GetUploadUrlsQuery]. */
internal object UrlsAdapter : Adapter<SdkUploadUrls> {
    /**
     * Index 0 is writeUrl and 1 is readUrl; the when below relies on this order.
     */
    private val RESPONSE_NAMES = listOf("writeUrl", "readUrl")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUploadUrlsQuery.SdkUploadUrls {
        var writeUrl: kotlin.String? = null
        var readUrl: kotlin.String? = null

        // Key order in the JSON does not matter: {"readUrl":"r","writeUrl":"w"} still gives
        // writeUrl "w" and readUrl "r".
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> writeUrl = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> readUrl = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Each !! throws a NullPointerException when its URL key was missing, so an object with
        // only readUrl fails here.
        return GetUploadUrlsQuery.SdkUploadUrls(
            writeUrl = writeUrl!!,
            readUrl = readUrl!!,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SdkUploadUrls) {
        writer.name("writeUrl")
        StringAdapter.toJson(writer, customScalarAdapters, value.writeUrl)
        // toJson always writes writeUrl first, whatever order the values arrived in.
        writer.name("readUrl")
        StringAdapter.toJson(writer, customScalarAdapters, value.readUrl)
    }
}
