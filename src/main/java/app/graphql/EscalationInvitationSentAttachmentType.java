/*
 * Stores the EscalationInvitationSentAttachment object type, made by the factory when the class
 * initializes; the static getter returns it and the nested provider simply forwards to that
 * getter.
 */
package app.graphql;

import androidx.annotation.NonNull;

/** Apollo object type for the GraphQL type {@code EscalationInvitationSentAttachment}. */
public final class EscalationInvitationSentAttachmentType {
    public static final int version = 0;

    @NonNull
    public static final com.apollographql.apollo3.api.ObjectType type = TypeFactory.create("EscalationInvitationSentAttachment");

    /**
     * Each call returns the identical instance, never a fresh one.
     */
    public static final com.apollographql.apollo3.api.ObjectType getType() {
        return type;
    }

    public static final class EscalationInvitationSentAttachmentTypeProvider {
        @NonNull
        public static com.apollographql.apollo3.api.ObjectType getType() {
            return EscalationInvitationSentAttachmentType.getType();
        }
    }
}
