/*
 * Holds the UnsupportedAttachment object type, built once by TypeFactory at class load; it is the
 * last member passed to the ConversationMessageAttachment union, which reads it through the nested
 * accessor.
 */
package app.graphql;

import androidx.annotation.NonNull;

public final class UnsupportedAttachmentType {
    public static final int version = 0;

    @NonNull
    public static final com.apollographql.apollo3.api.ObjectType type = TypeFactory.create("UnsupportedAttachment");

    public static final com.apollographql.apollo3.api.ObjectType getType() {
        return type;
    }

    public static final class UnsupportedAttachmentTypeAccessor {
        @NonNull
        public static com.apollographql.apollo3.api.ObjectType getType() {
            return UnsupportedAttachmentType.getType();
        }
    }
}
