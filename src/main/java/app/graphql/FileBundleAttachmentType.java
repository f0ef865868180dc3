/*
 * Keeps the FileBundleAttachment object type, created at class load by TypeFactory with no
 * interfaces, and exposes that single instance to the ConversationMessageAttachment union through
 * the nested accessor.
 */
package app.graphql;

import androidx.annotation.NonNull;

public final class FileBundleAttachmentType {
    public static final int version = 0;

    @NonNull
    public static final com.apollographql.apollo3.api.ObjectType type = TypeFactory.create("FileBundleAttachment");

    public static final com.apollographql.apollo3.api.ObjectType getType() {
        return type;
    }

    public static final class FileBundleAttachmentTypeAccessor {
        @NonNull
        public static com.apollographql.apollo3.api.ObjectType getType() {
            return FileBundleAttachmentType.getType();
        }
    }
}
