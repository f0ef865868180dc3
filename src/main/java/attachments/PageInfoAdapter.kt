/*
 * Reads and writes the paging block of a visitor message list, giving whether a next page exists
 * and the cursor to resume from. Reading fills fields in whatever order the names arrive and stops
 * at the first unmatched index. Writing always emits both names, with endCursor written as JSON
 * null when absent.
 */
package attachments

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PageInfoAdapter : Adapter<VisitorMessages.PageInfo> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "hasNextPage",
    "endCursor",
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VisitorMessages.PageInfo {
    var hasNextPage: Boolean? = null
    var endCursor: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
        // The nullable adapter accepts a JSON null, so endCursor stays null both when it is null
        // and when it is absent.
        1 -> endCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Only hasNextPage is mandatory; a response without it throws NullPointerException here.
    return VisitorMessages.PageInfo(
      hasNextPage = hasNextPage!!,
      endCursor = endCursor
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VisitorMessages.PageInfo) {
    writer.name("hasNextPage")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
    writer.name("endCursor")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.endCursor)
  }
}
