/*
 * Describes one GraphQL mutation that stores a list of typed custom data entries for a visitor's
 * conversation in a project, then reads back the stored entries. CreateConversationInputWriter
 * writes the constructor values and the fixed source as variables, matching the five required
 * variables in document(). SendVisitorCustomDataDataAdapter reads the response into Data, whose
 * CustomDatum entries carry __typename and one nullable field per entry type. equals, hashCode and
 * toString all cover the same five properties.
 */
package com.quavitro.conversation.sdk

import graphql.adapters.CreateConversationInputWriter
import graphql.adapters.SendVisitorCustomDataDataAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.obj
import java.io.IOException
import java.util.UUID
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.fragments.VisitorCustomDataFields
import app.graphql.MutationType
import app.graphql.Source
import app.graphql.VisitorConversationCustomDataInput

class SendVisitorCustomDataMutation(
  val sourceVisitorId: String,
  val projectId: Int,
  val conversationId: UUID,
  customData: ArrayList<VisitorConversationCustomDataInput>
) : Mutation<SendVisitorCustomDataMutation.Data> {

  // Custom data is always sent as coming from the onsite source
  val source: Source = Source.ONSITE

  /**
   * Keeps the caller's ArrayList but exposes it only through the read-only List type; equals and
   * hashCode use list equality, so two mutations match only when their entries are equal and in
   * the same order.
   */
  val customData: List<VisitorConversationCustomDataInput> = customData

  override fun id(): String = "ee316efbcf2c20754cd99f46a26ac029ae37a4f6949394e8a13fec74d8a90b97"

  override fun name(): String = "sendVisitorCustomData"

  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters)
      {
    // Passes this instance, whose properties hold the values for the five variables declared in
    // document(), including the fixed source.
    CreateConversationInputWriter.writeCreateConversationInput(writer,
        customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = SendVisitorCustomDataDataAdapter.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = MutationType.type
  ).selections(VisitorCustomDataFields.selections).build()

  /**
   * Each custom data entry in the selection asks for __typename plus one inline fragment per entry
   * kind, so int, string, float and boolean values come back under distinct field names.
   */
  override fun document(): String =
      "mutation sendVisitorCustomData(\$sourceVisitorId: String!, \$projectId: Int!, \$source: Source!, \$conversationId: UUID!, \$customData: [VisitorConversationCustomDataInput!]!) { visitorConversationCustomDataSet(sourceVisitorId: \$sourceVisitorId, projectId: \$projectId, source: \$source, conversationId: \$conversationId, customData: \$customData) { id conversationId customData { __typename ... on VisitorConversationCustomDataEntryInt { key intValue } ... on VisitorConversationCustomDataEntryString { key stringValue } ... on VisitorConversationCustomDataEntryFloat { key floatValue } ... on VisitorConversationCustomDataEntryBoolean { key booleanValue } } } }"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SendVisitorCustomDataMutation) return false
    if (sourceVisitorId != other.sourceVisitorId) return false
    if (projectId != other.projectId) return false
    if (source != other.source) return false
    if (conversationId != other.conversationId) return false
    if (customData != other.customData) return false
    return true
  }

  /**
   * Folds the five properties in the same order equals checks them, multiplying by 31 at each step
   * and letting Int overflow wrap. For example, component hashes 1, 2, 3, 4, 5 give
   * ((((1*31+2)*31+3)*31+4)*31+5) = 986115.
   */
  override fun hashCode(): Int {
    var result = sourceVisitorId.hashCode()
    result = 31 * result + projectId.hashCode()
    result = 31 * result + source.hashCode()
    result = 31 * result + conversationId.hashCode()
    result = 31 * result + customData.hashCode()
    return result
  }

  override fun toString(): String =
      "SendVisitorCustomDataMutation(sourceVisitorId=$sourceVisitorId, projectId=$projectId, source=$source, conversationId=$conversationId, customData=$customData)"

  data class Data(
    val visitorConversationCustomDataSet: VisitorConversationCustomDataSet?
  ) : Mutation.Data

  data class VisitorConversationCustomDataSet(
    val id: UUID,
    val conversationId: UUID,
    val customData: List<CustomDatum>
  )

  /**
   * The four nullable fields line up with the four inline fragments in document(), and __typename
   * names the entry's concrete type among them.
   */
  data class CustomDatum(
    val __typename: String,
    val onVisitorConversationCustomDataEntryInt: CustomDataEntryInt?,
    val onVisitorConversationCustomDataEntryString: CustomDataEntryString?,
    val onVisitorConversationCustomDataEntryFloat: CustomDataEntryFloat?,
    val onVisitorConversationCustomDataEntryBoolean: CustomDataEntryBoolean?
  )

  data class CustomDataEntryInt(
    val key: String,
    val intValue: Int
  ) {
    override fun toString(): String =
        "OnVisitorConversationCustomDataEntryInt(key=$key, intValue=$intValue)"
  }

  data class CustomDataEntryString(
    val key: String,
    val stringValue: String
  ) {
    override fun toString(): String =
        "OnVisitorConversationCustomDataEntryString(key=$key, stringValue=$stringValue)"
  }

  /**
   * floatValue is a Double, the Kotlin type used here for the GraphQL Float read from the
   * floatValue field.
   */
  data class CustomDataEntryFloat(
    val key: String,
    val floatValue: Double
  ) {
    override fun toString(): String =
        "OnVisitorConversationCustomDataEntryFloat(key=$key, floatValue=$floatValue)"
  }

  data class CustomDataEntryBoolean(
    val key: String,
    val booleanValue: Boolean
  ) {
    override fun toString(): String =
        "OnVisitorConversationCustomDataEntryBoolean(key=$key, booleanValue=$booleanValue)"
  }
}
