/*
 * Keeps the ProductOfferBundleAttachment object type, created by TypeFactory with no interfaces
 * when the class loads, and shares that one instance with the ConversationMessageAttachment union
 * via the nested accessor.
 */
package app.graphql;

import androidx.annotation.NonNull;

public final class ProductOfferBundleAttachmentType {
    public static final int version = 0;

    @NonNull
    public static final com.apollographql.apollo3.api.ObjectType type = TypeFactory.create("ProductOfferBundleAttachment");

    public static final com.apollographql.apollo3.api.ObjectType getType() {
        return type;
    }

    public static final class ProductOfferBundleAttachmentTypeAccessor {
        @NonNull
        public static com.apollographql.apollo3.api.ObjectType getType() {
            return ProductOfferBundleAttachmentType.getType();
        }
    }
}
