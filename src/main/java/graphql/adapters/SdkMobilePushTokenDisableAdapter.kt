/*
 * Handles the top-level Data of DisablePushTokenMutation, which holds one field,
 * "sdkMobilePushTokenDisable". Its nested object is read and written by AppIdAdapter, with obj()
 * adding the braces and nullable() allowing JSON null. A missing or null field yields null here. A
 * present object without "appId" still throws inside AppIdAdapter.
 */
package graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.quavitro.conversation.sdk.DisablePushTokenMutation

object SdkMobilePushTokenDisableAdapter : Adapter<DisablePushTokenMutation.Data> {
    private val FIELD_NAMES = listOf("sdkMobilePushTokenDisable")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DisablePushTokenMutation.Data {
        // Null when the key is absent or its value is JSON null. Data accepts both.
        var sdkMobilePushTokenDisable: DisablePushTokenMutation.SdkMobilePushTokenDisable? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // nullable() checks for JSON null before obj() opens the nested object. Only then
                // does AppIdAdapter read "appId".
                0 -> sdkMobilePushTokenDisable = AppIdAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return DisablePushTokenMutation.Data(
            sdkMobilePushTokenDisable = sdkMobilePushTokenDisable
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DisablePushTokenMutation.Data) {
        writer.name("sdkMobilePushTokenDisable")
        AppIdAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.sdkMobilePushTokenDisable)
    }
}
