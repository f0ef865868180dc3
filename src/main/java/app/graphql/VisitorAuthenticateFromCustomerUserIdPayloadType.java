/*
 * Keeps the VisitorAuthenticateFromCustomerUserIdPayload object type, created once through
 * TypeFactory when the class initializes, and returns that same instance from the public field,
 * getType and the nested accessor.
 */
package app.graphql;

import androidx.annotation.NonNull;

public final class VisitorAuthenticateFromCustomerUserIdPayloadType {
    public static final int version = 0;

    @NonNull
    public static final com.apollographql.apollo3.api.ObjectType type = TypeFactory.create("VisitorAuthenticateFromCustomerUserIdPayload");

    public static final com.apollographql.apollo3.api.ObjectType getType() {
        return type;
    }

    public static final class VisitorAuthenticateFromCustomerUserIdPayloadTypeAccessor {
        @NonNull
        public static com.apollographql.apollo3.api.ObjectType getType() {
            return VisitorAuthenticateFromCustomerUserIdPayloadType.getType();
        }
    }
}
