/*
 * Holds the SuccessfulApplePayPaymentResponseAttachment object type, built once by TypeFactory at
 * class load; the ConversationMessageAttachment union reads it through the nested accessor, which
 * forwards to getType and so returns the same instance.
 */
package app.graphql;

import androidx.annotation.NonNull;

public final class SuccessfulApplePayPaymentResponseAttachmentType {
    public static final int version = 0;

    @NonNull
    public static final com.apollographql.apollo3.api.ObjectType type = TypeFactory.create("SuccessfulApplePayPaymentResponseAttachment");

    public static final com.apollographql.apollo3.api.ObjectType getType() {
        return type;
    }

    public static final class SuccessfulApplePayPaymentResponseAttachmentTypeAccessor {
        @NonNull
        public static com.apollographql.apollo3.api.ObjectType getType() {
            return SuccessfulApplePayPaymentResponseAttachmentType.getType();
        }
    }
}
