/*
 * Keeps one shared object type for ConversationMessageConnection, created by the factory at class
 * initialization and returned unchanged by the static getter and by the nested provider.
 */
package app.graphql;

import androidx.annotation.NonNull;

/** Apollo object type for the GraphQL type {@code ConversationMessageConnection}. */
public final class ConversationMessageConnectionType {
    public static final int version = 0;

    @NonNull
    public static final com.apollographql.apollo3.api.ObjectType type = TypeFactory.create("ConversationMessageConnection");

    public static final com.apollographql.apollo3.api.ObjectType getType() {
        return type;
    }

    /**
     * Delegates to the outer getter rather than holding its own copy, so both paths agree.
     */
    public static final class ConversationMessageConnectionTypeProvider {
        @NonNull
        public static com.apollographql.apollo3.api.ObjectType getType() {
            return ConversationMessageConnectionType.getType();
        }
    }
}
