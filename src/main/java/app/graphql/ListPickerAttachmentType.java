/*
 * Stores the ListPickerAttachment object type, made by the factory once when the class
 * initializes, and exposes it through a static getter and a nested provider that forwards to it.
 */
package app.graphql;

import androidx.annotation.NonNull;

/** Apollo object type for the GraphQL type {@code ListPickerAttachment}. */
public final class ListPickerAttachmentType {
    public static final int version = 0;

    @NonNull
    public static final com.apollographql.apollo3.api.ObjectType type = TypeFactory.create("ListPickerAttachment");

    /**
     * Every call yields the same instance.
     */
    public static final com.apollographql.apollo3.api.ObjectType getType() {
        return type;
    }

    public static final class ListPickerAttachmentTypeProvider {
        @NonNull
        public static com.apollographql.apollo3.api.ObjectType getType() {
            return ListPickerAttachmentType.getType();
        }
    }
}
