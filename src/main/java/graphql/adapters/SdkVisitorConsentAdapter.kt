/*
 * Converts the top-level data of the GDPR consent query between JSON and GetGdprConsentQuery.Data.
 * It delegates the nested sdkVisitorConsent object to ConsentAdapter, which reads its consent
 * boolean.
 */
package graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.quavitro.conversation.sdk.GetGdprConsentQuery

public object SdkVisitorConsentAdapter : Adapter<GetGdprConsentQuery.Data> {
  private val RESPONSE_NAMES: List<String> = listOf("sdkVisitorConsent")


  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetGdprConsentQuery.Data {
    var sdkVisitorConsent: GetGdprConsentQuery.SdkVisitorConsent? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj() reads the nested object, and nullable() maps JSON null to null before the cast to
        // SdkVisitorConsent?.
        0 -> sdkVisitorConsent =
            (ConsentAdapter.obj().nullable().fromJson(reader,
                customScalarAdapters) as GetGdprConsentQuery.SdkVisitorConsent?)
        else -> break
      }
    }
    // The field is optional here: if it is absent or null, Data holds null. A present object
    // without consent fails inside ConsentAdapter instead.
    return GetGdprConsentQuery.Data(
      sdkVisitorConsent = sdkVisitorConsent
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetGdprConsentQuery.Data,
  ) {
    writer.name("sdkVisitorConsent")
    ConsentAdapter.obj().nullable().toJson(writer, customScalarAdapters,
        value.sdkVisitorConsent)
  }
}
