/*
 * Creates the LinkAttachment object type once through the factory during class initialization;
 * both the static getter and the delegating provider return that single shared instance.
 */
package app.graphql;

import androidx.annotation.NonNull;

/** Apollo object type for the GraphQL type {@code LinkAttachment}. */
public final class LinkAttachmentType {
    public static final int version = 0;

    @NonNull
    public static final com.apollographql.apollo3.api.ObjectType type = TypeFactory.create("LinkAttachment");

    public static final com.apollographql.apollo3.api.ObjectType getType() {
        return type;
    }

    /**
     * Reading through here forces the outer class to initialize first.
     */
    public static final class LinkAttachmentTypeProvider {
        @NonNull
        public static com.apollographql.apollo3.api.ObjectType getType() {
            return LinkAttachmentType.getType();
        }
    }
}
