/*
 * Writes the variables of RegisterPushTokenMutation; fromJson always throws because variables are
 * never parsed. writeInput always emits "pushToken" and "platform". It emits "mode" only when the
 * caller supplied it. All three go inside an object the caller has opened.
 */
package graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import com.quavitro.conversation.sdk.RegisterPushTokenMutation
import graphql.adapter.ModeEnumWriter
import graphql.adapter.UnknownFallbackEnumAdapter

object PushRegistrationInputAdapter : Adapter<RegisterPushTokenMutation> {
    // Variables are only ever written, never read back.
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RegisterPushTokenMutation = throw UnsupportedOperationException()

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: RegisterPushTokenMutation,
    ) {
        writeInput(writer, customScalarAdapters, value)
    }

    fun writeInput(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: RegisterPushTokenMutation,
    ) {
        writer.name("pushToken")
        StringAdapter.toJson(writer, customScalarAdapters, value.pushToken)

        writer.name("platform")
        ModeEnumWriter.writeValue(writer, customScalarAdapters, value.platform)

        // Optional.Absent leaves "mode" out of the JSON entirely. Optional.Present(null) still
        // writes the name, followed by null through the nullable() wrapper.
        if (value.mode is Optional.Present) {
            writer.name("mode")
            // present() unwraps the Optional.Present value before handing it to the nullable enum
            // adapter.
            UnknownFallbackEnumAdapter.nullable().present().toJson(writer, customScalarAdapters,
                value.mode)
        }
    }
}
