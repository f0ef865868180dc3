/*
 * Holds the EscalationAcceptedAttachment object type, created once by TypeFactory and shared
 * through the field, getType and the nested accessor; it is a member of the
 * ConversationMessageAttachment union.
 */
package app.graphql;

import androidx.annotation.NonNull;

public final class EscalationAcceptedAttachmentType {
    public static final int version = 0;

    @NonNull
    public static final com.apollographql.apollo3.api.ObjectType type = TypeFactory.create("EscalationAcceptedAttachment");

    public static final com.apollographql.apollo3.api.ObjectType getType() {
        return type;
    }

    public static final class EscalationAcceptedAttachmentTypeAccessor {
        @NonNull
        public static com.apollographql.apollo3.api.ObjectType getType() {
            return EscalationAcceptedAttachmentType.getType();
        }
    }
}
