/*
 * Keeps the TimePickerAttachment object type, made once by the factory when the class initializes,
 * and returns it through the static getter and a nested provider that delegates.
 */
package app.graphql;

import androidx.annotation.NonNull;

/** Apollo object type for the GraphQL type {@code TimePickerAttachment}. */
public final class TimePickerAttachmentType {
    public static final int version = 0;

    @NonNull
    public static final com.apollographql.apollo3.api.ObjectType type = TypeFactory.create("TimePickerAttachment");

    /**
     * Same instance on every call.
     */
    public static final com.apollographql.apollo3.api.ObjectType getType() {
        return type;
    }

    public static final class TimePickerAttachmentTypeProvider {
        @NonNull
        public static com.apollographql.apollo3.api.ObjectType getType() {
            return TimePickerAttachmentType.getType();
        }
    }
}
