/*
 * Holds the ProductOfferAttachment object type, made once by TypeFactory during class
 * initialization; getType and its nested accessor both return it, and the
 * ConversationMessageAttachment union uses the accessor.
 */
package app.graphql;

import androidx.annotation.NonNull;

public final class ProductOfferAttachmentType {
    public static final int version = 0;

    @NonNull
    public static final com.apollographql.apollo3.api.ObjectType type = TypeFactory.create("ProductOfferAttachment");

    public static final com.apollographql.apollo3.api.ObjectType getType() {
        return type;
    }

    public static final class ProductOfferAttachmentTypeAccessor {
        @NonNull
        public static com.apollographql.apollo3.api.ObjectType getType() {
            return ProductOfferAttachmentType.getType();
        }
    }
}
