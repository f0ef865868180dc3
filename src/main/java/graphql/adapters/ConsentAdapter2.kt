/*
 * Converts between JSON and the SdkVisitorConsentSet result of the consent mutation, a single
 * boolean under "consent". SdkVisitorConsentSetAdapter wraps this adapter with obj().nullable(),
 * so from there it only sees the inside of a non-null object.
 */
package graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.quavitro.conversation.sdk.SendGdrpConsentMutation.SdkVisitorConsentSet

object ConsentAdapter2 : Adapter<SdkVisitorConsentSet> {
    private val RESPONSE_NAMES: List<String> = listOf("consent")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SdkVisitorConsentSet {
        // Kept as a nullable Boolean so that a missing field stays distinct from false until the
        // object is built.
        var consent: Boolean? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> consent = BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // The !! turns an absent "consent" field into a NullPointerException.
        return SdkVisitorConsentSet(
            consent = consent!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SdkVisitorConsentSet,
    ) {
        writer.name("consent")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.consent)
    }
}
