/*
 * Maps the settings object, which holds only isSatisfactionSurveyEnabled, between JSON and
 * Settings. SettingsAdapter wraps this adapter with obj() and nullable(), so it sees only a
 * non-null object and its fields.
 */
package graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.quavitro.conversation.sdk.GetProjectSettingsQuery.Settings

object SatisfactionSurveyAdapter : Adapter<Settings> {
    private val RESPONSE_NAMES = listOf("isSatisfactionSurveyEnabled")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Settings {
        var _isSatisfactionSurveyEnabled: Boolean? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // BooleanAdapter reads a JSON boolean, and a repeated name replaces the earlier
                // value.
                0 -> _isSatisfactionSurveyEnabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The flag is mandatory: without it, construction fails with NullPointerException.
        return Settings(_isSatisfactionSurveyEnabled!!)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Settings
    ) {
        writer.name("isSatisfactionSurveyEnabled")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.isSatisfactionSurveyEnabled)
    }
}
