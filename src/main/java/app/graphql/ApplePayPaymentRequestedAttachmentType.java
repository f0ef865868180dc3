/*
 * Keeps one ApplePayPaymentRequestedAttachment object type, created by TypeFactory during class
 * initialization; the public field, getType and the nested accessor all expose that same object.
 */
package app.graphql;

import androidx.annotation.NonNull;

public final class ApplePayPaymentRequestedAttachmentType {
    public static final int version = 0;

    @NonNull
    public static final com.apollographql.apollo3.api.ObjectType type = TypeFactory.create("ApplePayPaymentRequestedAttachment");

    public static final com.apollographql.apollo3.api.ObjectType getType() {
        return type;
    }

    public static final class ApplePayPaymentRequestedAttachmentTypeAccessor {
        @NonNull
        public static com.apollographql.apollo3.api.ObjectType getType() {
            // Holds no state of its own and builds nothing new.
            return ApplePayPaymentRequestedAttachmentType.getType();
        }
    }
}
