/*
 * Provides the ConversationBlockedAttachment object type, made once by TypeFactory at class
 * initialization; it is one of the members of the ConversationMessageAttachment union.
 */
package app.graphql;

import androidx.annotation.NonNull;

public final class ConversationBlockedAttachmentType {
    public static final int version = 0;

    @NonNull
    public static final com.apollographql.apollo3.api.ObjectType type = TypeFactory.create("ConversationBlockedAttachment");

    public static final com.apollographql.apollo3.api.ObjectType getType() {
        return type;
    }

    public static final class ConversationBlockedAttachmentTypeAccessor {
        @NonNull
        public static com.apollographql.apollo3.api.ObjectType getType() {
            return ConversationBlockedAttachmentType.getType();
        }
    }
}
