/*
 * Provides the ProductAttachment object type, built by TypeFactory at class load and listed in the
 * ConversationMessageAttachment union through the nested accessor, which returns the same instance
 * as getType.
 */
package app.graphql;

import androidx.annotation.NonNull;

public final class ProductAttachmentType {
    public static final int version = 0;

    @NonNull
    public static final com.apollographql.apollo3.api.ObjectType type = TypeFactory.create("ProductAttachment");

    public static final com.apollographql.apollo3.api.ObjectType getType() {
        return type;
    }

    public static final class ProductAttachmentTypeAccessor {
        @NonNull
        public static com.apollographql.apollo3.api.ObjectType getType() {
            return ProductAttachmentType.getType();
        }
    }
}
