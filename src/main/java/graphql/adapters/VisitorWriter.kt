/*
 * Writes the variables of the anonymous visitor authentication mutation as name/value pairs into
 * an object the caller has opened. projectId is always written, through the LegacyIdType adapter,
 * and vuid only when it is set.
 */
package graphql.adapters

import app.graphql.LegacyIdType
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.quavitro.conversation.sdk.AuthenticateAnonymousVisitorMutation

object VisitorWriter {
    fun write(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: AuthenticateAnonymousVisitorMutation
    ) {
        writer.name("projectId")
        customScalarAdapters.responseAdapterFor<Any>(LegacyIdType.type).toJson(writer, customScalarAdapters, value.projectId)

        // vuid is optional and only written when a value is present
        if (value.vuid is Optional.Present) {
            writer.name("vuid")
            // present() unwraps Optional.Present, and the inner NullableStringAdapter can write an
            // explicit JSON null. That is different from leaving vuid out altogether.
            NullableStringAdapter.present()
                    .toJson(writer, customScalarAdapters, value.vuid)
        }
    }
}
