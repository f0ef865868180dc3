/*
 * Describes one GraphQL mutation that sends a visitor's consent flag and reads the stored flag
 * back. ConsentInputAdapter writes the single consent value as the operation's variables, and
 * document() declares it as the required Boolean $consent. SdkVisitorConsentSetAdapter parses the
 * response into Data.
 */
package com.quavitro.conversation.sdk

import graphql.adapters.ConsentInputAdapter
import graphql.adapters.SdkVisitorConsentSetAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.obj
import java.io.IOException
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.fragments.VisitorConsentSetMutation
import app.graphql.MutationType

class SendGdrpConsentMutation(
  val consent: Boolean
) : Mutation<SendGdrpConsentMutation.Data> {

  override fun id(): String = "bdfc81d3cfd99b457ebaf78eb73d990707c2d0614e453cc32ae772600eab53cf"

  override fun name(): String = "sendGDRPConsent"

  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters) {
    // Passes this whole instance, whose consent property holds the variable's value; any
    // IOException from the writer is not caught here and reaches the caller.
    ConsentInputAdapter.writeInput(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = SdkVisitorConsentSetAdapter.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = MutationType.type
  ).selections(VisitorConsentSetMutation.operations).build()

  override fun document(): String =
      "mutation sendGDRPConsent(\$consent: Boolean!) { sdkVisitorConsentSet(consent: \$consent) { consent } }"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SendGdrpConsentMutation) return false
    if (consent != other.consent) return false
    return true
  }

  /**
   * Matches equals, which compares only consent: true hashes to 1 and false to 0, so equal
   * mutations always share a hash.
   */
  override fun hashCode(): Int = if (consent) 1 else 0

  override fun toString(): String = "SendGDRPConsentMutation(consent=$consent)"

  data class Data(
    val sdkVisitorConsentSet: SdkVisitorConsentSet?
  ) : Mutation.Data

  /**
   * Mirrors the single consent field selected inside sdkVisitorConsentSet in document().
   */
  data class SdkVisitorConsentSet(
    val consent: Boolean
  )
}
