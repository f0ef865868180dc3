/*
 * Holds the TimePickerResponseAttachment object type, built once through the factory at class
 * initialization; callers obtain that single instance from the static getter or the forwarding
 * nested provider.
 */
package app.graphql;

import androidx.annotation.NonNull;

/** Apollo object type for the GraphQL type {@code TimePickerResponseAttachment}. */
public final class TimePickerResponseAttachmentType {
    public static final int version = 0;

    @NonNull
    public static final com.apollographql.apollo3.api.ObjectType type = TypeFactory.create("TimePickerResponseAttachment");

    public static final com.apollographql.apollo3.api.ObjectType getType() {
        return type;
    }

    /**
     * Accessing this provider initializes the outer class first, so the field is set.
     */
    public static final class TimePickerResponseAttachmentTypeProvider {
        @NonNull
        public static com.apollographql.apollo3.api.ObjectType getType() {
            return TimePickerResponseAttachmentType.getType();
        }
    }
}
