/*
 * Stores the ConversationMessageEdge object type, built once through the factory when the class
 * initializes; the getter and nested provider hand out that same instance.
 */
package app.graphql;

import androidx.annotation.NonNull;

/** Apollo object type for the GraphQL type {@code ConversationMessageEdge}. */
public final class ConversationMessageEdgeType {
    public static final int version = 0;

    @NonNull
    public static final com.apollographql.apollo3.api.ObjectType type = TypeFactory.create("ConversationMessageEdge");

    /**
     * No lazy creation happens here; the value was fixed at class initialization.
     */
    public static final com.apollographql.apollo3.api.ObjectType getType() {
        return type;
    }

    public static final class ConversationMessageEdgeTypeProvider {
        @NonNull
        public static com.apollographql.apollo3.api.ObjectType getType() {
            return ConversationMessageEdgeType.getType();
        }
    }
}
