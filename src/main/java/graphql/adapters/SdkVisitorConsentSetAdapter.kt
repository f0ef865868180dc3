/*
 * Parses and writes SendGdrpConsentMutation.Data, whose one field "sdkVisitorConsentSet" may be
 * null. ConsentAdapter2 reads the nested object once obj() has entered it. nullable()
 * short-circuits a JSON null, so ConsentAdapter2 only ever sees an actual object.
 */
package graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.quavitro.conversation.sdk.SendGdrpConsentMutation.SdkVisitorConsentSet
import com.quavitro.conversation.sdk.SendGdrpConsentMutation.Data

object SdkVisitorConsentSetAdapter : Adapter<Data> {
    private val RESPONSE_NAMES: List<String> = listOf("sdkVisitorConsentSet")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
        var sdkVisitorConsentSet: SdkVisitorConsentSet? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> sdkVisitorConsentSet = ConsentAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // A missing field leaves sdkVisitorConsentSet null, so the result is built without any !!
        // check.
        return Data(
            sdkVisitorConsentSet = sdkVisitorConsentSet
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Data,
    ) {
        writer.name("sdkVisitorConsentSet")
        // Writing uses the same wrapper chain, so a null value comes out as an explicit JSON null.
        ConsentAdapter2.obj().nullable().toJson(writer, customScalarAdapters,
            value.sdkVisitorConsentSet)
    }
}
