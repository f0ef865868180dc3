/*
 * Creates the VisitorSessionToken object type once through the factory during class
 * initialization, and shares that instance through the static getter and the nested provider that
 * delegates.
 */
package app.graphql;

import androidx.annotation.NonNull;

/** Apollo object type for the GraphQL type {@code VisitorSessionToken}. */
public final class VisitorSessionTokenType {
    public static final int version = 0;

    @NonNull
    public static final com.apollographql.apollo3.api.ObjectType type = TypeFactory.create("VisitorSessionToken");

    /**
     * Returns the stored field.
     */
    public static final com.apollographql.apollo3.api.ObjectType getType() {
        return type;
    }

    public static final class VisitorSessionTokenTypeProvider {
        @NonNull
        public static com.apollographql.apollo3.api.ObjectType getType() {
            return VisitorSessionTokenType.getType();
        }
    }
}
