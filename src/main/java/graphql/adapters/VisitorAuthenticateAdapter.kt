/*
 * Maps the Data of the secured visitor authentication mutation, whose single field
 * visitorAuthenticateFromCredentials goes to VisitorSessionTokenAdapter2 inside obj() and
 * nullable(). Reading walks the names with selectName. Writing emits the one name, then the
 * wrapped value. Both directions must keep using the same wrappers for the JSON shape to match.
 */
package graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.quavitro.conversation.sdk.AuthenticateSecuredVisitorMutation.Data
import com.quavitro.conversation.sdk.AuthenticateSecuredVisitorMutation.VisitorAuthenticateFromCredentials

object VisitorAuthenticateAdapter : Adapter<Data> {
    private val RESPONSE_NAMES = listOf("visitorAuthenticateFromCredentials")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
        var _visitorAuthenticateFromCredentials: VisitorAuthenticateFromCredentials? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _visitorAuthenticateFromCredentials = VisitorSessionTokenAdapter2.obj().nullable()
                        .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A null or absent field is kept as null rather than raising an error here.
        return Data(_visitorAuthenticateFromCredentials)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Data
    ) {
        writer.name("visitorAuthenticateFromCredentials")
        VisitorSessionTokenAdapter2.obj().nullable()
                .toJson(writer, customScalarAdapters, value.visitorAuthenticateFromCredentials)
    }
}
