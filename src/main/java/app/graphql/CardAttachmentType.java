/*
 * Holds a single object type built once when the class initializes, so every caller shares the
 * same instance; the static getter returns it and the nested provider delegates to that getter.
 */
package app.graphql;

import androidx.annotation.NonNull;

/** Apollo object type for the GraphQL type {@code CardAttachment}. */
public final class CardAttachmentType {
    public static final int version = 0;

    @NonNull
    public static final com.apollographql.apollo3.api.ObjectType type = TypeFactory.create("CardAttachment");

    public static final com.apollographql.apollo3.api.ObjectType getType() {
        return type;
    }

    /**
     * Calling this provider forces the outer class to initialize first, so the field is set.
     */
    public static final class CardAttachmentTypeProvider {
        @NonNull
        public static com.apollographql.apollo3.api.ObjectType getType() {
            return CardAttachmentType.getType();
        }
    }
}
