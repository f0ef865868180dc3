/*
 * Converts CardBundleAttachmentActionType to and from its raw JSON string through companion
 * helpers. The abstract class declares no members of its own.
 */
package graphql.adapter

import app.graphql.CardBundleAttachmentActionType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

abstract class ChoiceEnumAdapter : Adapter<CardBundleAttachmentActionType> {
  companion object {
    fun readEnum(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CardBundleAttachmentActionType {
      // A null string throws NullPointerException here before fromRawValue runs.
      val rawValue = reader.nextString()!!
      // The string read here becomes the enum through the type's own fromRawValue.
      return CardBundleAttachmentActionType.fromRawValue(rawValue)
    }

    fun writeEnum(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CardBundleAttachmentActionType) {
      // This is the inverse of readEnum: the raw string is written as a JSON string value.
      writer.value(value.rawValue)
    }
  }
}
