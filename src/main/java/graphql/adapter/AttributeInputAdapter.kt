/*
 * Writes a VisitorConversationCustomDataInput as field name and value pairs for a GraphQL request,
 * and refuses to read one. No beginObject or endObject call appears here, so the caller must open
 * and close the enclosing JSON object around toJson. Only key is always emitted; each typed value
 * field is written only when its Optional is Present.
 */
package graphql.adapter

import app.graphql.VisitorConversationCustomDataInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object AttributeInputAdapter : Adapter<VisitorConversationCustomDataInput> {
  /**
   * Input objects are only ever sent, so any attempt to parse one fails at once.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VisitorConversationCustomDataInput = throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VisitorConversationCustomDataInput) {
    writer.name("key")
    // key is not Optional and goes through the non-null StringAdapter, so it is written on every
    // call.
    StringAdapter.toJson(writer, customScalarAdapters, value.key)

    // An Absent field is skipped entirely, name included, while Present(null) still writes the
    // name followed by a JSON null.
    if (value.intValue is Optional.Present) {
      writer.name("intValue")
      // present() unwraps Optional.Present and passes the inner nullable Int to
      // NullableIntAdapter.
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.intValue)
    }

    if (value.floatValue is Optional.Present) {
      writer.name("floatValue")
      // A GraphQL Float is carried as a Kotlin Double.
      NullableDoubleAdapter.present().toJson(writer, customScalarAdapters, value.floatValue)
    }

    if (value.booleanValue is Optional.Present) {
      writer.name("booleanValue")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.booleanValue)
    }


    // Same pattern as the fields above, so all four typed values may appear together, or none of
    // them.
    if (value.stringValue is Optional.Present) {
      writer.name("stringValue")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.stringValue)
    }
  }
}
