/*
 * Writes a MobileDevicePlatform as its raw string value through a companion helper. Only writing
 * is provided.
 */
package graphql.adapter

import app.graphql.MobileDevicePlatform
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter

abstract class ModeEnumWriter : Adapter<MobileDevicePlatform> {
  companion object {
    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MobileDevicePlatform) {
      writer.value(value.rawValue)
    }
  }
}
