/*
 * Holds the ConversationsVisitorMessages object type, built a single time by the factory when the
 * class initializes; the static getter returns it and the nested provider forwards to that getter.
 */
package app.graphql;

import androidx.annotation.NonNull;

/** Apollo object type for the GraphQL type {@code ConversationsVisitorMessages}. */
public final class ConversationsVisitorMessagesType {
    public static final int version = 0;

    @NonNull
    public static final com.apollographql.apollo3.api.ObjectType type = TypeFactory.create("ConversationsVisitorMessages");

    public static final com.apollographql.apollo3.api.ObjectType getType() {
        return type;
    }

    /**
     * Using this provider initializes the outer class, so the returned field is already set.
     */
    public static final class ConversationsVisitorMessagesTypeProvider {
        @NonNull
        public static com.apollographql.apollo3.api.ObjectType getType() {
            return ConversationsVisitorMessagesType.getType();
        }
    }
}
