/*
 * Writes the single variable of RegisterConcludedTransactionMutation, "input", as a nested JSON
 * object whose fields come from PaymentInputAdapter. fromJson throws IllegalStateException, so
 * only serialization is supported.
 */
package graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.quavitro.conversation.sdk.RegisterConcludedTransactionMutation
import graphql.adapter.PaymentInputAdapter

object SdkInputWriter : Adapter<RegisterConcludedTransactionMutation> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RegisterConcludedTransactionMutation {
        error("Not needed")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RegisterConcludedTransactionMutation) {
        writer.name("input")
        // obj() writes the object's braces around PaymentInputAdapter's fields. There is no
        // nullable() wrapper, so input is always written as an object.
        PaymentInputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
    }
}
