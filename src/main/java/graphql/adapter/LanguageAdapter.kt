/*
 * Writes a Language as its raw string value through a companion helper. Only writing is provided.
 */
package graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.quavitro.conversation.sdk.type.Language
import com.apollographql.apollo3.api.json.JsonWriter

abstract class LanguageAdapter : Adapter<Language> {
  companion object {
    fun writeLanguage(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Language) {
      writer.value(value.rawValue)
    }
  }
}
