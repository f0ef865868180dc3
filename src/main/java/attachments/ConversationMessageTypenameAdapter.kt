/*
 * Reads and writes a ThirdPartyAccount as an object carrying only its __typename string.
 */
package attachments

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ConversationMessageTypenameAdapter : Adapter<ThirdPartyAccount> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ThirdPartyAccount {
        var __typename: String? = null
        // Only __typename is matched; any other selectName result ends the loop.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(
                    reader,
                    customScalarAdapters
                )
                else -> break
            }
        }
        // __typename is required, so its absence makes the !! throw NullPointerException.
        return ThirdPartyAccount(
            __typename = __typename!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ThirdPartyAccount
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }

    /**
     * The single entry is the index 0 matched in fromJson.
     */
    private val RESPONSE_NAMES = listOf("__typename")
}
