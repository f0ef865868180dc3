/*
 * Holds one ObjectType for the GraphQL type named TargetingRuleTriggerPayload, made by
 * TypeFactory.create once at class initialization. Companion.getTargetingRuleTriggerPayload only
 * forwards to the outer static getter, so both paths return one shared instance.
 */
package app.graphql;

import com.apollographql.apollo3.api.ObjectType;

import org.jetbrains.annotations.NotNull;

public final class TargetingRuleTriggerPayloadType {
    @NotNull
    private static final ObjectType TARGETING_RULE_TRIGGER_PAYLOAD = TypeFactory.create("TargetingRuleTriggerPayload");
    public static final int VERSION = 0;

    public static final ObjectType getTargetingRuleTriggerPayload() {
        return TARGETING_RULE_TRIGGER_PAYLOAD;
    }

    public static final class Companion {
        @NotNull
        public static ObjectType getTargetingRuleTriggerPayload() {
            return TargetingRuleTriggerPayloadType.getTargetingRuleTriggerPayload();
        }
    }
}
