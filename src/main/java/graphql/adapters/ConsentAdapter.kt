/*
 * Converts the consent object of the GDPR consent query result between JSON and
 * GetGdprConsentQuery.SdkVisitorConsent, which holds a single required boolean.
 * SdkVisitorConsentAdapter calls it for its nested field.
 */
package graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.quavitro.conversation.sdk.GetGdprConsentQuery

public object ConsentAdapter : Adapter<GetGdprConsentQuery.SdkVisitorConsent> {
  private val RESPONSE_NAMES: List<String> = listOf("consent")


  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetGdprConsentQuery.SdkVisitorConsent {
    var consent: Boolean? = null
    // Reads fields until selectName returns anything but 0, which is the index of consent in
    // RESPONSE_NAMES.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> consent = BooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // consent!! throws if the field never appeared, so consent is required in every parsed object.
    return GetGdprConsentQuery.SdkVisitorConsent(
      consent = consent!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetGdprConsentQuery.SdkVisitorConsent,
  ) {
    writer.name("consent")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.consent)
  }
}
