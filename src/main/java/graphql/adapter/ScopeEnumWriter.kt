/*
 * Writes a Channel enum as its raw string value through a companion helper. It provides no read
 * path.
 */
package graphql.adapter

import app.graphql.Channel
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter

abstract class ScopeEnumWriter : Adapter<Channel> {
  companion object {
    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Channel) {
      writer.value(value.rawValue)
    }
  }
}
