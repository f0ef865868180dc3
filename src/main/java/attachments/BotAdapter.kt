/*
 * Turns the Bot fragment into JSON and back through Apollo's Adapter interface. fromJson reads
 * only __typename, and toJson writes that one name and value into an object the caller has already
 * opened.
 */
package attachments

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object BotAdapter : Adapter<Bot> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Bot {
    var __typename: String? = null

    while (true) {
      // selectName gives 0 for __typename, its index in RESPONSE_NAMES, and anything else ends the
      // loop.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // The !! throws if no __typename field was read.
    return Bot(
      __typename = __typename!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Bot) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
  }

  private val RESPONSE_NAMES: List<String> = listOf("__typename")
}
