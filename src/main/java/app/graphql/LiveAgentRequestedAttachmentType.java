/*
 * Creates the LiveAgentRequestedAttachment object type once through the factory while the class
 * initializes, then shares that one instance through the static getter and the nested provider.
 */
package app.graphql;

import androidx.annotation.NonNull;

/** Apollo object type for the GraphQL type {@code LiveAgentRequestedAttachment}. */
public final class LiveAgentRequestedAttachmentType {
    public static final int version = 0;

    @NonNull
    public static final com.apollographql.apollo3.api.ObjectType type = TypeFactory.create("LiveAgentRequestedAttachment");

    /**
     * Returns the field as is; the value is fixed once the class is initialized.
     */
    public static final com.apollographql.apollo3.api.ObjectType getType() {
        return type;
    }

    public static final class LiveAgentRequestedAttachmentTypeProvider {
        @NonNull
        public static com.apollographql.apollo3.api.ObjectType getType() {
            return LiveAgentRequestedAttachmentType.getType();
        }
    }
}
