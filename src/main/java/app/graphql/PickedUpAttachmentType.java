/*
 * Holds the PickedUpAttachment object type, created once via TypeFactory and returned unchanged by
 * getType and the nested accessor, the latter being how the ConversationMessageAttachment union
 * reads it.
 */
package app.graphql;

import androidx.annotation.NonNull;

public final class PickedUpAttachmentType {
    public static final int version = 0;

    @NonNull
    public static final com.apollographql.apollo3.api.ObjectType type = TypeFactory.create("PickedUpAttachment");

    public static final com.apollographql.apollo3.api.ObjectType getType() {
        return type;
    }

    public static final class PickedUpAttachmentTypeAccessor {
        @NonNull
        public static com.apollographql.apollo3.api.ObjectType getType() {
            return PickedUpAttachmentType.getType();
        }
    }
}
