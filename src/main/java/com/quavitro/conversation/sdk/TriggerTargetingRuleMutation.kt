/*
 * Describes one GraphQL mutation that triggers a targeting rule for a given screen, language and
 * channel, then reads back the triggered rule's id. TargetingInputAdapter writes the four
 * constructor values as variables. document() assembles them into one nested input object inline
 * instead of taking a single input variable. TargetingRuleTriggerAdapter reads the response into
 * Data, TargetingRuleTrigger and TargetingRule2.
 */
package com.quavitro.conversation.sdk

import graphql.adapters.TargetingInputAdapter
import graphql.adapters.TargetingRuleTriggerAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.obj
import com.quavitro.conversation.sdk.type.Language
import java.io.IOException
import java.util.UUID
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.fragments.TargetingRuleTriggerQuery
import app.graphql.Channel
import app.graphql.MutationType

class TriggerTargetingRuleMutation(
  val targetingRuleId: UUID,
  val screenIdentifier: UUID,
  val language: Language,
  val channel: Channel
) : Mutation<TriggerTargetingRuleMutation.Data> {

  override fun id(): String = "97ddda3dc49a66cd8e672df461535cdbb500ec266ec7bc1b74443b481d9e299c"

  override fun name(): String = "triggerTargetingRule"

  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters)
      {
    TargetingInputAdapter.writeInput(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = TargetingRuleTriggerAdapter.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = MutationType.type
  ).selections(TargetingRuleTriggerQuery.selections).build()

  /**
   * screenIdentifier and language sit under visitorContext inside the inline input, while
   * targetingRuleId and channel sit at its top level; all four variables are required.
   */
  override fun document(): String =
      "mutation triggerTargetingRule(\$targetingRuleId: UUID!, \$screenIdentifier: UUID!, \$language: Language!, \$channel: Channel!) { targetingRuleTrigger(input: { targetingRuleId: \$targetingRuleId visitorContext: { screenIdentifier: \$screenIdentifier language: \$language }  channel: \$channel } ) { targetingRule { id } } }"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is TriggerTargetingRuleMutation) return false
    if (targetingRuleId != other.targetingRuleId) return false
    if (screenIdentifier != other.screenIdentifier) return false
    if (language != other.language) return false
    if (channel != other.channel) return false
    return true
  }

  /**
   * Combines the same four properties that equals compares, in the same order, so equal mutations
   * get equal hashes.
   */
  override fun hashCode(): Int {
    var result = targetingRuleId.hashCode()
    result = 31 * result + screenIdentifier.hashCode()
    result = 31 * result + language.hashCode()
    result = 31 * result + channel.hashCode()
    return result
  }

  override fun toString(): String =
      "TriggerTargetingRuleMutation(targetingRuleId=$targetingRuleId, screenIdentifier=$screenIdentifier, language=$language, channel=$channel)"

  data class Data(
    val targetingRuleTrigger: TargetingRuleTrigger?
  ) : Mutation.Data

  /**
   * Both levels are nullable, so a response can carry no trigger result, or a trigger with no
   * targetingRule.
   */
  data class TargetingRuleTrigger(
    val targetingRule: TargetingRule2?
  )

  data class TargetingRule2(
    val id: UUID
  ) {
    /**
     * Prints the name TargetingRule, matching the targetingRule field this class mirrors.
     */
    override fun toString(): String = "TargetingRule(id=$id)"
  }
}
