/*
 * Bridges a v2-style custom scalar adapter into Apollo 3: reading turns the next JSON value into a
 * plain Kotlin value, wraps it as a CustomTypeValue and lets the v2 adapter decode it, and writing
 * runs the same steps in reverse.
 */
package app.adapter

import app.annotation.GeneratedAnnotation
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CustomTypeAdapter
import com.apollographql.apollo3.api.CustomTypeValue
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import java.io.IOException

/**
 * Exposes a v2-style [CustomTypeAdapter] as an Apollo adapter by going through raw JSON values.
 */
@GeneratedAnnotation
class CustomTypeAdapterBridge<T>(private val v2CustomTypeAdapter: CustomTypeAdapter<T>): com.apollographql.apollo3.api.Adapter<T> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): T {
      // AnyAdapter consumes exactly one JSON value of any shape, such as an object, list, string,
      // number, boolean or null, and leaves the reader positioned after it.
      val wrappedValue = AnyAdapter.fromJson(reader,customScalarAdapters)
      return v2CustomTypeAdapter.decode(CustomTypeValue.fromRawValue(wrappedValue))
      }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: T) {
      val wrappedValue = v2CustomTypeAdapter.encode(value)
      // The !! means an encoded result whose value is null throws NullPointerException instead of
      // writing a JSON null.
      AnyAdapter.toJson(writer,customScalarAdapters,wrappedValue.value!!)
      }
  }
