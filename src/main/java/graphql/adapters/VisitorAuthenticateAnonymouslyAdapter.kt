/*
 * Converts the top-level data of AuthenticateAnonymousVisitorMutation between JSON and its Data
 * type. The visitorAuthenticateAnonymously object goes to VisitorSessionTokenAdapter, which in
 * turn hands visitorSessionToken to AccessTokenAdapter. A response is therefore parsed along that
 * three-adapter chain.
 */
package graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.quavitro.conversation.sdk.AuthenticateAnonymousVisitorMutation

public object VisitorAuthenticateAnonymouslyAdapter : Adapter<AuthenticateAnonymousVisitorMutation.Data> {
  private val RESPONSE_NAMES: List<String> = listOf("visitorAuthenticateAnonymously")


  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AuthenticateAnonymousVisitorMutation.Data {
    var visitorAuthenticateAnonymously: AuthenticateAnonymousVisitorMutation.VisitorAuthenticateAnonymously?
        = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj() reads a nested object, and nullable() returns null for JSON null without calling
        // VisitorSessionTokenAdapter.
        0 -> visitorAuthenticateAnonymously =
            (VisitorSessionTokenAdapter.obj().nullable().fromJson(reader,
                customScalarAdapters) as
            AuthenticateAnonymousVisitorMutation.VisitorAuthenticateAnonymously?)
        else -> break
      }
    }
    // An absent or null payload gives Data a null field instead of throwing. Only a present
    // payload without its token fails, and it fails inside VisitorSessionTokenAdapter.
    return AuthenticateAnonymousVisitorMutation.Data(
      visitorAuthenticateAnonymously = visitorAuthenticateAnonymously
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AuthenticateAnonymousVisitorMutation.Data,
  ) {
    writer.name("visitorAuthenticateAnonymously")
    VisitorSessionTokenAdapter.obj().nullable().toJson(writer,
        customScalarAdapters, value.visitorAuthenticateAnonymously)
  }
}
