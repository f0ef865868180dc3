/*
 * Handles the top-level Data of EnablePushTokenMutation, which holds one field,
 * "sdkMobilePushTokenEnable". Its nested object is converted by AppIdAdapter2, wrapped in obj()
 * for the braces and in nullable() so the field may be JSON null. If the key never appears, the
 * result still builds with a null field.
 */
package graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.quavitro.conversation.sdk.EnablePushTokenMutation

object SdkMobilePushTokenEnableAdapter : Adapter<EnablePushTokenMutation.Data> {
    private val FIELD_NAMES = listOf("sdkMobilePushTokenEnable")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EnablePushTokenMutation.Data {
        // Null when the key is absent or its value is JSON null. Data accepts both.
        var sdkMobilePushTokenEnable: EnablePushTokenMutation.SdkMobilePushTokenEnable? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // nullable() checks for JSON null first. Otherwise obj() opens the object and
                // AppIdAdapter2 reads its fields.
                0 -> sdkMobilePushTokenEnable = AppIdAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return EnablePushTokenMutation.Data(
            sdkMobilePushTokenEnable = sdkMobilePushTokenEnable
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EnablePushTokenMutation.Data) {
        writer.name("sdkMobilePushTokenEnable")
        AppIdAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.sdkMobilePushTokenEnable)
    }
}
