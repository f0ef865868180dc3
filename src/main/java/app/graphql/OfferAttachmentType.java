/*
 * Holds the OfferAttachment object type, made by TypeFactory when the class loads; the
 * ConversationMessageAttachment union takes it through the nested accessor, which forwards to
 * getType.
 */
package app.graphql;

import androidx.annotation.NonNull;

public final class OfferAttachmentType {
    public static final int version = 0;

    @NonNull
    public static final com.apollographql.apollo3.api.ObjectType type = TypeFactory.create("OfferAttachment");

    public static final com.apollographql.apollo3.api.ObjectType getType() {
        return type;
    }

    public static final class OfferAttachmentTypeAccessor {
        @NonNull
        public static com.apollographql.apollo3.api.ObjectType getType() {
            return OfferAttachmentType.getType();
        }
    }
}
