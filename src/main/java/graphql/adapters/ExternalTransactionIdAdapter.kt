/*
 * Converts the result of registering a concluded transaction, which carries one field,
 * "externalTransactionId", between JSON and
 * RegisterConcludedTransactionMutation.SdkTransactionConcludedRegister. fromJson loops over keys
 * and keeps the value at index 0. toJson writes that key and value without braces.
 * SdkTransactionConcludedRegisterAdapter supplies the enclosing object through obj().
 */
package graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.quavitro.conversation.sdk.RegisterConcludedTransactionMutation

object ExternalTransactionIdAdapter : Adapter<RegisterConcludedTransactionMutation.SdkTransactionConcludedRegister> {
    private val FIELD_NAMES = listOf("externalTransactionId")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): RegisterConcludedTransactionMutation.SdkTransactionConcludedRegister {
        // Required: if the key is missing, this stays null and the `!!` below throws
        // NullPointerException.
        var externalTransactionId: String? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // Index 0 is "externalTransactionId". Any other selectName result stops the loop.
                0 -> externalTransactionId = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return RegisterConcludedTransactionMutation.SdkTransactionConcludedRegister(externalTransactionId!!)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: RegisterConcludedTransactionMutation.SdkTransactionConcludedRegister
    ) {
        writer.name("externalTransactionId")
        StringAdapter.toJson(writer, customScalarAdapters, value.externalTransactionId)
    }
}
