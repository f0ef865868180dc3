/*
 * Builds the AuthenticationRequestedAttachment object type once at class load via TypeFactory and
 * exposes it, unchanged, through the public field, getType and a nested accessor.
 */
package app.graphql;

import androidx.annotation.NonNull;

public final class AuthenticationRequestedAttachmentType {
    public static final int version = 0;

    @NonNull
    public static final com.apollographql.apollo3.api.ObjectType type = TypeFactory.create("AuthenticationRequestedAttachment");

    public static final com.apollographql.apollo3.api.ObjectType getType() {
        return type;
    }

    public static final class AuthenticationRequestedAttachmentTypeAccessor {
        @NonNull
        public static com.apollographql.apollo3.api.ObjectType getType() {
            // Returns the same instance as the outer field.
            return AuthenticationRequestedAttachmentType.getType();
        }
    }
}
