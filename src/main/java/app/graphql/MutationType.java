/*
 * Holds the Mutation object type, built once by TypeFactory at class initialization; the public
 * field, getType and the nested accessor all give the same instance.
 */
package app.graphql;

import androidx.annotation.NonNull;

public final class MutationType {
    public static final int version = 0;

    @NonNull
    public static final com.apollographql.apollo3.api.ObjectType type = TypeFactory.create("Mutation");

    public static final com.apollographql.apollo3.api.ObjectType getType() {
        return type;
    }

    public static final class MutationTypeAccessor {
        @NonNull
        public static com.apollographql.apollo3.api.ObjectType getType() {
            return MutationType.getType();
        }
    }
}
