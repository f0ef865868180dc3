/*
 * Handles the top-level Data of RegisterConcludedTransactionMutation, which holds one field,
 * "sdkTransactionConcludedRegister". The nested object is converted by
 * ExternalTransactionIdAdapter, with obj() adding the braces and nullable() permitting JSON null.
 * A missing or null field gives null here. A present object without "externalTransactionId" throws
 * NullPointerException inside ExternalTransactionIdAdapter.
 */
package graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.quavitro.conversation.sdk.RegisterConcludedTransactionMutation

object SdkTransactionConcludedRegisterAdapter : Adapter<RegisterConcludedTransactionMutation.Data> {
    private val FIELD_NAMES = listOf("sdkTransactionConcludedRegister")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RegisterConcludedTransactionMutation.Data {
        // Stays null unless the key appears with a non-null object.
        var sdkTransactionConcludedRegister: RegisterConcludedTransactionMutation.SdkTransactionConcludedRegister? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // Order of wrapping: nullable() checks for JSON null, obj() opens the object, then
                // ExternalTransactionIdAdapter reads inside it.
                0 -> sdkTransactionConcludedRegister = ExternalTransactionIdAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return RegisterConcludedTransactionMutation.Data(
            sdkTransactionConcludedRegister = sdkTransactionConcludedRegister
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RegisterConcludedTransactionMutation.Data) {
        writer.name("sdkTransactionConcludedRegister")
        ExternalTransactionIdAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.sdkTransactionConcludedRegister)
    }
}
