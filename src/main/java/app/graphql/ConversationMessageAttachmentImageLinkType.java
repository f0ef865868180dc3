/*
 * Holds the ConversationMessageAttachmentImageLink object type, built by TypeFactory at class
 * load; getType and its nested accessor return that same instance on each call, and the field is
 * also public.
 */
package app.graphql;

import androidx.annotation.NonNull;

public final class ConversationMessageAttachmentImageLinkType {
    public static final int version = 0;

    @NonNull
    public static final com.apollographql.apollo3.api.ObjectType type = TypeFactory.create("ConversationMessageAttachmentImageLink");

    public static final com.apollographql.apollo3.api.ObjectType getType() {
        return type;
    }

    public static final class ConversationMessageAttachmentImageLinkTypeAccessor {
        @NonNull
        public static com.apollographql.apollo3.api.ObjectType getType() {
            return ConversationMessageAttachmentImageLinkType.getType();
        }
    }
}
