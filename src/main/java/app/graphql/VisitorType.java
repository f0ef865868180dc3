/*
 * Holds the Visitor object type, built once by the factory at class initialization; the nested
 * provider, read by the participant union, forwards to the getter returning it.
 */
package app.graphql;

import androidx.annotation.NonNull;

/** Apollo object type for the GraphQL type {@code Visitor}. */
public final class VisitorType {
    public static final int version = 0;

    @NonNull
    public static final com.apollographql.apollo3.api.ObjectType type = TypeFactory.create("Visitor");

    public static final com.apollographql.apollo3.api.ObjectType getType() {
        return type;
    }

    public static final class VisitorTypeProvider {
        @NonNull
        public static com.apollographql.apollo3.api.ObjectType getType() {
            return VisitorType.getType();
        }
    }
}
