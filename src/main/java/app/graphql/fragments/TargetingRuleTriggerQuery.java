package app.graphql.fragments;

import app.graphql.TargetingRuleTriggerPayloadType;
import app.graphql.TargetingRuleType;
import app.graphql.UuidType;

import com.apollographql.apollo3.api.b0_2;
import com.apollographql.apollo3.api.v_2;

import java.util.List;
import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import androidx.annotation.NonNull;

/**
 * Selects one root field, targetingRuleTrigger, and reads back only the id of its targetingRule.
 */
public final class TargetingRuleTriggerQuery {
  @NonNull
  private static final List<com.apollographql.apollo3.api.z_2> selections;
  
  static  {
    List triggerSelections;
    List ruleFields = CollectionsKt.k(new com.apollographql.apollo3.api.t_2.a_2("id", v_2.b(UuidType.UuidTypeProvider.getType())).c());
    List triggerFields = CollectionsKt.k(new com.apollographql.apollo3.api.t_2.a_2("targetingRule", TargetingRuleType.Companion.getType()).g(ruleFields).c());
    com.apollographql.apollo3.api.t_2.a_2 targetingRuleTrigger = new com.apollographql.apollo3.api.t_2.a_2("targetingRuleTrigger", TargetingRuleTriggerPayloadType.Companion.getTargetingRuleTriggerPayload());
    // The input is nested: visitorContext is an object of its own holding screenIdentifier and
    // language. Every leaf names a variable of the same name, so the operation must declare
    // targetingRuleId, screenIdentifier, language and channel.
    Map input = MapsKt.W(TuplesKt.to("targetingRuleId", new b0_2("targetingRuleId")),
        TuplesKt.to("visitorContext",
            MapsKt.W(TuplesKt.to("screenIdentifier", new b0_2("screenIdentifier")),
                TuplesKt.to("language", new b0_2("language")))),
        TuplesKt.to("channel", new b0_2("channel")));
    triggerSelections = CollectionsKt.k((targetingRuleTrigger.b(CollectionsKt.k(new com.apollographql.apollo3.api.r_2.a_2("input", input).a()))).g(triggerFields).c());
    selections = triggerSelections;
  }
  
  @NonNull
  public static List getSelections() {
    return selections;
  }
}
