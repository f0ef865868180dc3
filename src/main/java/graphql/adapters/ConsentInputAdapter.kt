/*
 * Writes the variables of SendGdrpConsentMutation as JSON. Reading them is not supported, and
 * fromJson always throws UnsupportedOperationException. toJson only forwards to writeInput, which
 * emits the single "consent" boolean into an object the caller must already have begun.
 */
package graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.quavitro.conversation.sdk.SendGdrpConsentMutation

object ConsentInputAdapter : Adapter<SendGdrpConsentMutation> {
    // Variables are only ever written, never read back.
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SendGdrpConsentMutation = throw UnsupportedOperationException()

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SendGdrpConsentMutation,
    ) {
        writeInput(writer, customScalarAdapters, value)
    }

    /**
     * Public, so it can be called without going through toJson; either way the output is the same
     * single field.
     */
    fun writeInput(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SendGdrpConsentMutation,
    ) {
        writer.name("consent")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.consent)
    }
}
