/*
 * Creates the Conversation object type once through the factory during class initialization and
 * returns that one shared instance from both the static getter and the delegating nested provider.
 */
package app.graphql;

import androidx.annotation.NonNull;

/** Apollo object type for the GraphQL type {@code Conversation}. */
public final class ConversationType {
    public static final int version = 0;

    @NonNull
    public static final com.apollographql.apollo3.api.ObjectType type = TypeFactory.create("Conversation");

    public static final com.apollographql.apollo3.api.ObjectType getType() {
        return type;
    }

    public static final class ConversationTypeProvider {
        @NonNull
        public static com.apollographql.apollo3.api.ObjectType getType() {
            return ConversationType.getType();
        }
    }
}
