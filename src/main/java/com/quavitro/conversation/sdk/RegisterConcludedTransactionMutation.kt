/*
 * Describes a GraphQL mutation that reports a concluded transaction to the server and gets back
 * its external transaction id. The caller supplies an SDKTransactionInput, and serializeVariables
 * hands the operation to SdkInputWriter to write the input variable. adapter() parses the reply
 * into Data, where sdkTransactionConcludedRegister is null if the server returns none. Two
 * mutations with equal inputs compare equal, so equality depends on how SDKTransactionInput
 * defines equals.
 */
package com.quavitro.conversation.sdk

import graphql.adapters.SdkInputWriter
import graphql.adapters.SdkTransactionConcludedRegisterAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.fragments.TransactionConcludedMutation
import app.graphql.MutationType
import app.graphql.SDKTransactionInput

/**
 * input is the only state. It is fixed at construction, and both serializeVariables and equality
 * read it.
 */
class RegisterConcludedTransactionMutation(val input: SDKTransactionInput) : Mutation<RegisterConcludedTransactionMutation.Data> {
    class SdkTransactionConcludedRegister(val externalTransactionId: String) {
      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SdkTransactionConcludedRegister) return false
        if (externalTransactionId != other.externalTransactionId) return false
        return true
      }

      override fun hashCode(): Int = externalTransactionId.hashCode()

      override fun toString(): String = "SdkTransactionConcludedRegister(externalTransactionId=$externalTransactionId)"
    }

    class Data(val sdkTransactionConcludedRegister: SdkTransactionConcludedRegister?) : Mutation.Data {
      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Data) return false
        if (sdkTransactionConcludedRegister != other.sdkTransactionConcludedRegister) return false
        return true
      }

      override fun hashCode(): Int = sdkTransactionConcludedRegister?.hashCode() ?: 0

      override fun toString(): String = "Data(sdkTransactionConcludedRegister=$sdkTransactionConcludedRegister)"
    }

    override fun adapter(): Adapter<Data> = SdkTransactionConcludedRegisterAdapter.obj()

    /**
     * Hands the whole operation to SdkInputWriter, not just input. Whatever it writes has to line
     * up with the single input variable declared in document().
     */
    override fun serializeVariables(writer: JsonWriter,
                   customScalarAdapters: CustomScalarAdapters) = SdkInputWriter.toJson(writer, customScalarAdapters, this)

    override fun id(): String = "2ca6ac615ee91962cfc4f34fc3f3518f57bb3c2f282aa47a59ce5bf55e1e752f"

    override fun name(): String = "registerConcludedTransaction"

    /**
     * The input variable is declared non-null (SDKTransactionInput!), so a value must always be
     * sent with this mutation.
     */
    override fun document(): String = "mutation registerConcludedTransaction(${'$'}input: SDKTransactionInput!) { sdkTransactionConcludedRegister(input: ${'$'}input) { externalTransactionId } }"

    override fun rootField(): CompiledField = CompiledField.Builder("data", MutationType.type).selections(TransactionConcludedMutation.operations).build()

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is RegisterConcludedTransactionMutation) return false
      if (input != other.input) return false
      return true
    }

    override fun hashCode() = input.hashCode()

    override fun toString(): String = "RegisterConcludedTransactionMutation(input=$input)"
}
