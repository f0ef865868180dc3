/*
 * Handles the top-level Data of AuthenticateSimpleVisitorMutation, which holds one field,
 * "visitorAuthenticateFromCustomerUserId". The nested object is converted by
 * VisitorSessionTokenAdapter3, with obj() supplying its braces and nullable() allowing JSON null.
 * If the key is missing or null, the Data still builds with a null field instead of throwing.
 */
package graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.quavitro.conversation.sdk.AuthenticateSimpleVisitorMutation

object VisitorAuthenticateAdapter2 : Adapter<AuthenticateSimpleVisitorMutation.Data> {
    private val FIELD_NAMES = listOf("visitorAuthenticateFromCustomerUserId")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AuthenticateSimpleVisitorMutation.Data {
        // Null when the key is absent or its value is JSON null. Data accepts both.
        var visitorAuthenticateFromCustomerUserId: AuthenticateSimpleVisitorMutation.VisitorAuthenticateFromCustomerUserId? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // nullable() checks for JSON null before obj() opens the object.
                // VisitorSessionTokenAdapter3 then reads the fields inside it.
                0 -> visitorAuthenticateFromCustomerUserId = VisitorSessionTokenAdapter3.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return AuthenticateSimpleVisitorMutation.Data(
            visitorAuthenticateFromCustomerUserId = visitorAuthenticateFromCustomerUserId
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AuthenticateSimpleVisitorMutation.Data) {
        // Writes the key, then either JSON null or a braced object produced by
        // VisitorSessionTokenAdapter3. The enclosing Data object must already be open.
        writer.name("visitorAuthenticateFromCustomerUserId")
        VisitorSessionTokenAdapter3.obj().nullable().toJson(writer, customScalarAdapters, value.visitorAuthenticateFromCustomerUserId)
    }
}
