/*
 * Converts between JSON and the SdkMobilePushTokenEnable result, whose only field is the string
 * "appId". Reading collects fields in a loop that ends when selectName returns an index the when
 * does not handle. Writing emits just the name and value inside an object the caller has already
 * opened.
 */
package graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.quavitro.conversation.sdk.EnablePushTokenMutation.SdkMobilePushTokenEnable

object AppIdAdapter2 : Adapter<SdkMobilePushTokenEnable> {
    private val RESPONSE_NAMES: List<String> = listOf("appId")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SdkMobilePushTokenEnable {
        var appId: String? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> appId = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // appId is required: if the field was absent, the !! throws a NullPointerException.
        return SdkMobilePushTokenEnable(
            appId = appId!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SdkMobilePushTokenEnable,
    ) {
        writer.name("appId")
        StringAdapter.toJson(writer, customScalarAdapters, value.appId)
    }
}
