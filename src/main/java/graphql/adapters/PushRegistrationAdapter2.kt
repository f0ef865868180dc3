/*
 * Converts between JSON and SdkMobilePushTokenRegister, the object returned by the push token
 * registration mutation. fromJson accepts "appId", "externalId" and "pushToken" in any order. The
 * index from selectName matches each name's position in RESPONSE_NAMES. toJson writes all three
 * fields in that fixed order.
 */
package graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.quavitro.conversation.sdk.RegisterPushTokenMutation.SdkMobilePushTokenRegister

object PushRegistrationAdapter2 : Adapter<SdkMobilePushTokenRegister> {
    /**
     * The order of this list fixes the indices 0, 1 and 2 used in fromJson. Reordering it without
     * changing the when branches would put values into the wrong fields.
     */
    private val RESPONSE_NAMES: List<String> = listOf("appId", "externalId", "pushToken")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SdkMobilePushTokenRegister {
        var appId: String? = null
        var externalId: String? = null
        var pushToken: String? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> appId = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> externalId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> pushToken = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // appId and pushToken are required and throw via !! if absent, while externalId may stay
        // null.
        return SdkMobilePushTokenRegister(
            appId = appId!!,
            externalId = externalId,
            pushToken = pushToken!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SdkMobilePushTokenRegister,
    ) {
        writer.name("appId")
        StringAdapter.toJson(writer, customScalarAdapters, value.appId)

        writer.name("externalId")
        // A null externalId is written as JSON null, not left out.
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.externalId)

        writer.name("pushToken")
        StringAdapter.toJson(writer, customScalarAdapters, value.pushToken)
    }
}
