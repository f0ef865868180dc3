/*
 * Converts the payload of a disabled push token between JSON and
 * DisablePushTokenMutation.SdkMobilePushTokenDisable, whose only field is "appId". fromJson reads
 * keys until selectName stops matching, then builds the result. toJson writes the one key back.
 * Neither method opens or closes braces, so a caller such as SdkMobilePushTokenDisableAdapter must
 * wrap it with obj().
 */
package graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.quavitro.conversation.sdk.DisablePushTokenMutation

object AppIdAdapter : Adapter<DisablePushTokenMutation.SdkMobilePushTokenDisable> {
    private val FIELD_NAMES = listOf("appId")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): DisablePushTokenMutation.SdkMobilePushTokenDisable {
        // Stays null if "appId" never appears, and then the `!!` below throws
        // NullPointerException, so this field is required.
        var appId: String? = null
        while (true) {
            // selectName gives the key's index in FIELD_NAMES. Only 0 is handled, and any other
            // result ends the loop.
            when (reader.selectName(FIELD_NAMES)) {
                0 -> appId = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return DisablePushTokenMutation.SdkMobilePushTokenDisable(appId!!)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: DisablePushTokenMutation.SdkMobilePushTokenDisable
    ) {
        writer.name("appId")
        StringAdapter.toJson(writer, customScalarAdapters, value.appId)
    }
}
