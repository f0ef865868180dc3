/*
 * Holds the ListPickerResponseAttachment object type, built once via the factory at class
 * initialization; the getter returns it directly and the nested provider delegates to that getter.
 */
package app.graphql;

import androidx.annotation.NonNull;

/** Apollo object type for the GraphQL type {@code ListPickerResponseAttachment}. */
public final class ListPickerResponseAttachmentType {
    public static final int version = 0;

    @NonNull
    public static final com.apollographql.apollo3.api.ObjectType type = TypeFactory.create("ListPickerResponseAttachment");

    public static final com.apollographql.apollo3.api.ObjectType getType() {
        return type;
    }

    /**
     * Gives other schema types a nested entry point; it keeps no copy, so it cannot drift from the
     * field.
     */
    public static final class ListPickerResponseAttachmentTypeProvider {
        @NonNull
        public static com.apollographql.apollo3.api.ObjectType getType() {
            return ListPickerResponseAttachmentType.getType();
        }
    }
}
