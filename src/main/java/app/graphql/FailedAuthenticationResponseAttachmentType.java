/*
 * Provides the FailedAuthenticationResponseAttachment object type, made by TypeFactory during
 * class initialization and included in the ConversationMessageAttachment union through its nested
 * accessor, which returns the same instance as getType.
 */
package app.graphql;

import androidx.annotation.NonNull;

public final class FailedAuthenticationResponseAttachmentType {
    public static final int version = 0;

    @NonNull
    public static final com.apollographql.apollo3.api.ObjectType type = TypeFactory.create("FailedAuthenticationResponseAttachment");

    public static final com.apollographql.apollo3.api.ObjectType getType() {
        return type;
    }

    public static final class FailedAuthenticationResponseAttachmentTypeAccessor {
        @NonNull
        public static com.apollographql.apollo3.api.ObjectType getType() {
            return FailedAuthenticationResponseAttachmentType.getType();
        }
    }
}
