/*
 * Creates the HungUpAttachment object type one time through the factory at class initialization
 * and returns that shared instance from both the getter and the delegating nested provider.
 */
package app.graphql;

import androidx.annotation.NonNull;

/** Apollo object type for the GraphQL type {@code HungUpAttachment}. */
public final class HungUpAttachmentType {
    public static final int version = 0;

    @NonNull
    public static final com.apollographql.apollo3.api.ObjectType type = TypeFactory.create("HungUpAttachment");

    public static final com.apollographql.apollo3.api.ObjectType getType() {
        return type;
    }

    /**
     * Forwards only; holds no state of its own.
     */
    public static final class HungUpAttachmentTypeProvider {
        @NonNull
        public static com.apollographql.apollo3.api.ObjectType getType() {
            return HungUpAttachmentType.getType();
        }
    }
}
