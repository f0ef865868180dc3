/*
 * Converts the visitorAuthenticateAnonymously payload between JSON and its Kotlin type. The
 * payload holds one required visitorSessionToken object, which AccessTokenAdapter parses and
 * writes.
 */
package graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.quavitro.conversation.sdk.AuthenticateAnonymousVisitorMutation

public object VisitorSessionTokenAdapter : Adapter<AuthenticateAnonymousVisitorMutation.VisitorAuthenticateAnonymously> {
  private val RESPONSE_NAMES: List<String> = listOf("visitorSessionToken")


  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AuthenticateAnonymousVisitorMutation.VisitorAuthenticateAnonymously {
    var visitorSessionToken: AuthenticateAnonymousVisitorMutation.VisitorSessionToken? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // There is no nullable() here, so a JSON null is not turned into null but passed to
        // AccessTokenAdapter's object reading.
        0 -> visitorSessionToken = AccessTokenAdapter.obj().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // visitorSessionToken!! throws when the field is missing, so every parsed payload carries a
    // token.
    return AuthenticateAnonymousVisitorMutation.VisitorAuthenticateAnonymously(
      visitorSessionToken = visitorSessionToken!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AuthenticateAnonymousVisitorMutation.VisitorAuthenticateAnonymously,
  ) {
    writer.name("visitorSessionToken")
    // The token is written as a nested object with no null handling, which matches its non-null
    // property.
    AccessTokenAdapter.obj().toJson(writer, customScalarAdapters,
        value.visitorSessionToken)
  }
}
