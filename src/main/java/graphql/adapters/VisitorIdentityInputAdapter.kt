/*
 * Writes the variables of AuthenticateSimpleVisitorMutation; fromJson always throws because
 * variables are only sent. projectId goes through the custom scalar adapter registered for
 * LegacyIdType.type. userId is written as a plain string, and vuid is written only when present.
 */
package graphql.adapters

import app.graphql.LegacyIdType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.quavitro.conversation.sdk.AuthenticateSimpleVisitorMutation

object VisitorIdentityInputAdapter : Adapter<AuthenticateSimpleVisitorMutation> {
    // Variables are only ever written, never read back.
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AuthenticateSimpleVisitorMutation = throw UnsupportedOperationException()

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: AuthenticateSimpleVisitorMutation,
    ) {
        writeInput(writer, customScalarAdapters, value)
    }

    fun writeInput(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: AuthenticateSimpleVisitorMutation,
    ) {
        writer.name("projectId")
        // The lookup uses Any as the type argument, so projectId passes to the registered adapter
        // without a compile-time type check.
        customScalarAdapters.responseAdapterFor<Any>(LegacyIdType.type).toJson(writer, customScalarAdapters,
            value.projectId)

        writer.name("userId")
        StringAdapter.toJson(writer, customScalarAdapters, value.userId)

        // Optional.Absent omits "vuid" entirely. Optional.Present(null) writes "vuid": null, since
        // NullableStringAdapter accepts null.
        if (value.vuid is Optional.Present) {
            writer.name("vuid")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters,
                value.vuid)
        }
    }
}
