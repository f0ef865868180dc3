/*
 * Parses and writes RegisterPushTokenMutation.Data, the response root that holds a possibly null
 * "sdkMobilePushTokenRegister" object. The nested object goes through PushRegistrationAdapter2,
 * wrapped in two layers. obj() begins and ends the JSON object around the field-level work.
 * nullable() passes a JSON null through as a Kotlin null.
 */
package graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.quavitro.conversation.sdk.RegisterPushTokenMutation

object SdkPushTokenRegisterAdapter : Adapter<RegisterPushTokenMutation.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("sdkMobilePushTokenRegister")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RegisterPushTokenMutation.Data {
        // Starts as null and stays null when the field is missing or JSON null. Either case
        // produces Data with a null result rather than an exception.
        var sdkMobilePushTokenRegister: RegisterPushTokenMutation.SdkMobilePushTokenRegister? =
            null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 ->
                    sdkMobilePushTokenRegister = PushRegistrationAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return RegisterPushTokenMutation.Data(
            sdkMobilePushTokenRegister = sdkMobilePushTokenRegister
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: RegisterPushTokenMutation.Data,
    ) {
        writer.name("sdkMobilePushTokenRegister")
        PushRegistrationAdapter2.obj().nullable().toJson(writer,
            customScalarAdapters, value.sdkMobilePushTokenRegister)
    }
}
