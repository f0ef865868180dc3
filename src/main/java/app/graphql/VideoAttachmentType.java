/*
 * Stores the VideoAttachment object type, created once by the factory during class initialization,
 * and returns that instance from both the static getter and the delegating nested provider.
 */
package app.graphql;

import androidx.annotation.NonNull;

/** Apollo object type for the GraphQL type {@code VideoAttachment}. */
public final class VideoAttachmentType {
    public static final int version = 0;

    @NonNull
    public static final com.apollographql.apollo3.api.ObjectType type = TypeFactory.create("VideoAttachment");

    public static final com.apollographql.apollo3.api.ObjectType getType() {
        return type;
    }

    /**
     * Forwards only.
     */
    public static final class VideoAttachmentTypeProvider {
        @NonNull
        public static com.apollographql.apollo3.api.ObjectType getType() {
            return VideoAttachmentType.getType();
        }
    }
}
