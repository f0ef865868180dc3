/*
 * Holds the AppleBusinessChatMessageExtensionAttachment object type, built once by TypeFactory at
 * class load and listed as a member of the ConversationMessageAttachment union.
 */
package app.graphql;

import androidx.annotation.NonNull;

public final class AppleBusinessChatMessageExtensionAttachmentType {
    public static final int version = 0;

    @NonNull
    public static final com.apollographql.apollo3.api.ObjectType type = TypeFactory.create("AppleBusinessChatMessageExtensionAttachment");

    public static final com.apollographql.apollo3.api.ObjectType getType() {
        return type;
    }

    public static final class AppleBusinessChatMessageExtensionAttachmentTypeAccessor {
        @NonNull
        public static com.apollographql.apollo3.api.ObjectType getType() {
            // Forwards to the outer getType, so the union and every other caller share one
            // instance.
            return AppleBusinessChatMessageExtensionAttachmentType.getType();
        }
    }
}
