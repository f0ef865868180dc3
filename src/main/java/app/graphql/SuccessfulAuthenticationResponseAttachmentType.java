/*
 * Provides the SuccessfulAuthenticationResponseAttachment object type, created by TypeFactory
 * during class initialization, and hands the same instance to the field, getType and the nested
 * accessor used by the ConversationMessageAttachment union.
 */
package app.graphql;

import androidx.annotation.NonNull;

public final class SuccessfulAuthenticationResponseAttachmentType {
    public static final int version = 0;

    @NonNull
    public static final com.apollographql.apollo3.api.ObjectType type = TypeFactory.create("SuccessfulAuthenticationResponseAttachment");

    public static final com.apollographql.apollo3.api.ObjectType getType() {
        return type;
    }

    public static final class SuccessfulAuthenticationResponseAttachmentTypeAccessor {
        @NonNull
        public static com.apollographql.apollo3.api.ObjectType getType() {
            return SuccessfulAuthenticationResponseAttachmentType.getType();
        }
    }
}
