/*
 * Keeps the ImageAttachment object type, built once by the factory when the class initializes, and
 * returns that same instance from the static getter and from the nested provider.
 */
package app.graphql;

import androidx.annotation.NonNull;

/** Apollo object type for the GraphQL type {@code ImageAttachment}. */
public final class ImageAttachmentType {
    public static final int version = 0;

    @NonNull
    public static final com.apollographql.apollo3.api.ObjectType type = TypeFactory.create("ImageAttachment");

    /**
     * Returns the stored field; no new object per call.
     */
    public static final com.apollographql.apollo3.api.ObjectType getType() {
        return type;
    }

    public static final class ImageAttachmentTypeProvider {
        @NonNull
        public static com.apollographql.apollo3.api.ObjectType getType() {
            return ImageAttachmentType.getType();
        }
    }
}
