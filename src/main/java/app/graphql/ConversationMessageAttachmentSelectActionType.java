/*
 * Holds the object type for ConversationMessageAttachmentSelectAction, made once by the factory
 * when the class loads; callers get that single instance from the static getter or from the nested
 * provider that forwards to it.
 */
package app.graphql;

import androidx.annotation.NonNull;

/** Apollo object type for the GraphQL type {@code ConversationMessageAttachmentSelectAction}. */
public final class ConversationMessageAttachmentSelectActionType {
    public static final int version = 0;

    @NonNull
    public static final com.apollographql.apollo3.api.ObjectType type = TypeFactory.create("ConversationMessageAttachmentSelectAction");

    /**
     * Returns the field directly, so repeated calls give the identical object.
     */
    public static final com.apollographql.apollo3.api.ObjectType getType() {
        return type;
    }

    public static final class ConversationMessageAttachmentSelectActionTypeProvider {
        @NonNull
        public static com.apollographql.apollo3.api.ObjectType getType() {
            return ConversationMessageAttachmentSelectActionType.getType();
        }
    }
}
