/*
 * Writes the variables of DisablePushTokenMutation into an object the caller has opened. pushToken
 * is written as a plain string, and platform goes through ModeEnumWriter. Reading is unsupported:
 * fromJson throws IllegalStateException through error(...).
 */
package graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.quavitro.conversation.sdk.DisablePushTokenMutation
import graphql.adapter.ModeEnumWriter

object PushTokenInputWriter : Adapter<DisablePushTokenMutation> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DisablePushTokenMutation {
        error("Not needed")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DisablePushTokenMutation) {
        writer.name("pushToken")
        StringAdapter.toJson(writer, customScalarAdapters, value.pushToken)

        // The JSON form of platform is decided entirely by ModeEnumWriter.writeValue, so changing
        // that encoding happens there, not here.
        writer.name("platform")
        ModeEnumWriter.writeValue(writer = writer, customScalarAdapters = customScalarAdapters, value = value.platform)
    }
}
