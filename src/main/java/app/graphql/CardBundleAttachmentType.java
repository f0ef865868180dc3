/*
 * Builds the CardBundleAttachment object type once through the shared factory during class
 * initialization and hands the same instance out through a static getter and a delegating nested
 * provider.
 */
package app.graphql;

import androidx.annotation.NonNull;

/** Apollo object type for the GraphQL type {@code CardBundleAttachment}. */
public final class CardBundleAttachmentType {
    public static final int version = 0;

    @NonNull
    public static final com.apollographql.apollo3.api.ObjectType type = TypeFactory.create("CardBundleAttachment");

    public static final com.apollographql.apollo3.api.ObjectType getType() {
        return type;
    }

    /**
     * Lets other schema types reach the instance by a nested class name; it adds no caching of its
     * own.
     */
    public static final class CardBundleAttachmentTypeProvider {
        @NonNull
        public static com.apollographql.apollo3.api.ObjectType getType() {
            return CardBundleAttachmentType.getType();
        }
    }
}
