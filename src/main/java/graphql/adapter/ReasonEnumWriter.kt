/*
 * Writes a Source enum as its raw string value through a companion helper. It provides no read
 * path.
 */
package graphql.adapter

import app.graphql.Source
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter

abstract class ReasonEnumWriter : Adapter<Source> {
  companion object {
    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Source) {
      writer.value(value.rawValue)
    }
  }
}
