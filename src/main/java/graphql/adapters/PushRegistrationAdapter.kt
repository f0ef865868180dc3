/*
 * Writes the variables of EnablePushTokenMutation into a JSON object: the push token as a string,
 * then the platform through ModeEnumWriter. There is no reading side.
 */
package graphql.adapters

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.quavitro.conversation.sdk.EnablePushTokenMutation
import graphql.adapter.ModeEnumWriter

public object PushRegistrationAdapter {
  public fun writeTo(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: EnablePushTokenMutation,
  ) {
    writer.name("pushToken")
    StringAdapter.toJson(writer, customScalarAdapters, value.pushToken)
    writer.name("platform")
    ModeEnumWriter.writeValue(writer, customScalarAdapters, value.platform)
  }
}
