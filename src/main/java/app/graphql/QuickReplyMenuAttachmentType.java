/*
 * Stores the QuickReplyMenuAttachment object type, built once by the factory when the class
 * initializes, and serves that instance through the static getter and the delegating provider.
 */
package app.graphql;

import androidx.annotation.NonNull;

/** Apollo object type for the GraphQL type {@code QuickReplyMenuAttachment}. */
public final class QuickReplyMenuAttachmentType {
    public static final int version = 0;

    @NonNull
    public static final com.apollographql.apollo3.api.ObjectType type = TypeFactory.create("QuickReplyMenuAttachment");

    public static final com.apollographql.apollo3.api.ObjectType getType() {
        return type;
    }

    /**
     * Using it triggers outer-class initialization before the field is read.
     */
    public static final class QuickReplyMenuAttachmentTypeProvider {
        @NonNull
        public static com.apollographql.apollo3.api.ObjectType getType() {
            return QuickReplyMenuAttachmentType.getType();
        }
    }
}
