/*
 * Holds the FailedApplePayPaymentResponseAttachment object type, created once through the factory
 * during class initialization; callers reach that single instance through the static getter or
 * through the nested provider that delegates to it.
 */
package app.graphql;

import androidx.annotation.NonNull;

/** Apollo object type for the GraphQL type {@code FailedApplePayPaymentResponseAttachment}. */
public final class FailedApplePayPaymentResponseAttachmentType {
    public static final int version = 0;

    @NonNull
    public static final com.apollographql.apollo3.api.ObjectType type = TypeFactory.create("FailedApplePayPaymentResponseAttachment");

    public static final com.apollographql.apollo3.api.ObjectType getType() {
        return type;
    }

    /**
     * Touching this provider triggers the outer class's initialization first.
     */
    public static final class FailedApplePayPaymentResponseAttachmentTypeProvider {
        @NonNull
        public static com.apollographql.apollo3.api.ObjectType getType() {
            return FailedApplePayPaymentResponseAttachmentType.getType();
        }
    }
}
