package app.graphql;

import com.apollographql.apollo3.api.i1_2;

import org.jetbrains.annotations.NotNull;

public final class TargetingRuleTriggerPayloadType {
    /**
     * Built once at class load from the name TargetingRuleTriggerPayload; both getters hand out
     * this one shared instance.
     */
    @NotNull
    private static final i1_2 TARGETING_RULE_TRIGGER_PAYLOAD = TypeFactory.create("TargetingRuleTriggerPayload");
    public static final int VERSION = 0;

    public static final i1_2 getTargetingRuleTriggerPayload() {
        return TARGETING_RULE_TRIGGER_PAYLOAD;
    }

    public static final class Companion {
        @NotNull
        public static i1_2 getTargetingRuleTriggerPayload() {
            return TargetingRuleTriggerPayloadType.getTargetingRuleTriggerPayload();
        }
    }
}
