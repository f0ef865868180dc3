/*
 * Writes the variables of AuthenticateSecuredVisitorMutation as JSON keys in a fixed order:
 * projectId, jwe, then vuid when it is set. Only serialization works. fromJson calls error(...),
 * which throws IllegalStateException. toJson writes into an object the caller has already opened.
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
import com.quavitro.conversation.sdk.AuthenticateSecuredVisitorMutation

object ProjectConfigWriter2 : Adapter<AuthenticateSecuredVisitorMutation> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AuthenticateSecuredVisitorMutation {
        error("Not needed")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AuthenticateSecuredVisitorMutation) {
        writer.name("projectId")
        // projectId is written through the adapter registered for LegacyIdType, typed as Any, so
        // its JSON form depends on that registration.
        customScalarAdapters.responseAdapterFor<Any>(LegacyIdType.type).toJson(writer, customScalarAdapters, value.projectId)
        writer.name("jwe")
        StringAdapter.toJson(writer, customScalarAdapters, value.jwe)
        // An absent vuid leaves out the "vuid" key entirely. Present(null) writes the key with
        // JSON null, so the two cases produce different JSON.
        if (value.vuid is Optional.Present) {
            writer.name("vuid")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.vuid)
        }
    }
}
