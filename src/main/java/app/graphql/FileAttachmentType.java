/*
 * Holds the FileAttachment object type, built once through TypeFactory; the
 * ConversationMessageAttachment union reads it via the nested accessor, which forwards to getType.
 */
package app.graphql;

import androidx.annotation.NonNull;

public final class FileAttachmentType {
    public static final int version = 0;

    @NonNull
    public static final com.apollographql.apollo3.api.ObjectType type = TypeFactory.create("FileAttachment");

    public static final com.apollographql.apollo3.api.ObjectType getType() {
        return type;
    }

    public static final class FileAttachmentTypeAccessor {
        @NonNull
        public static com.apollographql.apollo3.api.ObjectType getType() {
            return FileAttachmentType.getType();
        }
    }
}
