/*
 * Describes, as an Apollo compiled selection tree, the targetingRuleTrigger field, which is called
 * with one input object and reads back only the id of the returned targetingRule. The selections
 * are built from the inside out, stored once in selections and returned by getSelections.
 */
package app.graphql.fragments;

import app.graphql.TargetingRuleTriggerPayloadType;
import app.graphql.TargetingRuleType;
import app.graphql.UuidType;

import com.apollographql.apollo3.api.CompiledVariable;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledArgument;

import java.util.List;
import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import androidx.annotation.NonNull;

public final class TargetingRuleTriggerQuery {
  @NonNull
  public static final List<CompiledSelection> selections;
  
  static  {
    List triggerSelections;
    List ruleFields = CollectionsKt.listOf(new CompiledField.Builder("id", new CompiledNotNullType(UuidType.UuidTypeProvider.getType())).build());
    // targetingRule is not wrapped in CompiledNotNullType, so it may come back null. When it is
    // present, its id is a non-null UUID.
    List triggerFields = CollectionsKt.listOf(new CompiledField.Builder("targetingRule", TargetingRuleType.getType()).selections(ruleFields).build());
    CompiledField.Builder targetingRuleTrigger = new CompiledField.Builder("targetingRuleTrigger", TargetingRuleTriggerPayloadType.Companion.getTargetingRuleTriggerPayload());
    // Nested maps produce nested input objects, giving the shape {targetingRuleId, visitorContext:
    // {screenIdentifier, language}, channel}. Each leaf is read from the variable of the same
    // name, so four variables are referenced in all.
    Map input = MapsKt.mapOf(TuplesKt.to("targetingRuleId", new CompiledVariable("targetingRuleId")),
        TuplesKt.to("visitorContext",
            MapsKt.mapOf(TuplesKt.to("screenIdentifier", new CompiledVariable("screenIdentifier")),
                TuplesKt.to("language", new CompiledVariable("language")))),
        TuplesKt.to("channel", new CompiledVariable("channel")));
    triggerSelections = CollectionsKt.listOf((targetingRuleTrigger.arguments(CollectionsKt.listOf(new CompiledArgument.Builder("input", input).build()))).selections(triggerFields).build());
    selections = triggerSelections;
  }
  
  @NonNull
  public static List getSelections() {
    return selections;
  }
}
