/*
 * Writes the variables of VisitorMessagesFromTargetingRuleQuery into a JSON object in a fixed
 * order: rule id, language, page count, then the optional cursor.
 */
package graphql.adapters

import app.graphql.UuidType
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.quavitro.conversation.sdk.VisitorMessagesFromTargetingRuleQuery
import graphql.adapter.LanguageAdapter

public object TargetingRuleAdapter {
  public fun writeTo(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: VisitorMessagesFromTargetingRuleQuery,
  ) {
    writer.name("targetingRuleId")
    // The id is a custom scalar, so its adapter is looked up in customScalarAdapters by the type
    // from UuidTypeProvider, not taken from a built-in adapter.
    customScalarAdapters.responseAdapterFor<Any>(UuidType.UuidTypeProvider.getType()).toJson(writer,
        customScalarAdapters, value.targetingRuleId)
    writer.name("language")
    LanguageAdapter.writeLanguage(writer, customScalarAdapters, value.language)
    writer.name("pageCount")
    IntAdapter.toJson(writer, customScalarAdapters, value.pageCount)
    // An Absent after writes no key at all. A Present after writes the key even when the wrapped
    // value is null, which sends JSON null.
    if (value.after is Optional.Present) {
      writer.name("after")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.after)
    }
  }
}
