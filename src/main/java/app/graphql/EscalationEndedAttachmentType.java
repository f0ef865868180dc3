/*
 * Creates the EscalationEndedAttachment object type once via the factory at class initialization;
 * the getter and the nested provider both return that same instance to every caller.
 */
package app.graphql;

import androidx.annotation.NonNull;

/** Apollo object type for the GraphQL type {@code EscalationEndedAttachment}. */
public final class EscalationEndedAttachmentType {
    public static final int version = 0;

    @NonNull
    public static final com.apollographql.apollo3.api.ObjectType type = TypeFactory.create("EscalationEndedAttachment");

    public static final com.apollographql.apollo3.api.ObjectType getType() {
        return type;
    }

    /**
     * Delegates to the outer getter, so there is only one source for the value.
     */
    public static final class EscalationEndedAttachmentTypeProvider {
        @NonNull
        public static com.apollographql.apollo3.api.ObjectType getType() {
            return EscalationEndedAttachmentType.getType();
        }
    }
}
