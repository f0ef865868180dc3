/*
 * Holds the TargetingRule object type, made once by TypeFactory with no interfaces and returned as
 * the same instance by the public field, getType and the nested accessor.
 */
package app.graphql;

import androidx.annotation.NonNull;

public final class TargetingRuleType {
    public static final int version = 0;

    @NonNull
    public static final com.apollographql.apollo3.api.ObjectType type = TypeFactory.create("TargetingRule");

    public static final com.apollographql.apollo3.api.ObjectType getType() {
        return type;
    }

    public static final class TargetingRuleTypeAccessor {
        @NonNull
        public static com.apollographql.apollo3.api.ObjectType getType() {
            return TargetingRuleType.getType();
        }
    }
}
