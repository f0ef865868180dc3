/*
 * Holds the SDKVisitorConsent object type, created once by TypeFactory from its name alone and
 * exposed unchanged through the public field, getType and the nested accessor.
 */
package app.graphql;

import androidx.annotation.NonNull;

public final class SDKVisitorConsentType {
    public static final int version = 0;

    @NonNull
    public static final com.apollographql.apollo3.api.ObjectType type = TypeFactory.create("SDKVisitorConsent");

    public static final com.apollographql.apollo3.api.ObjectType getType() {
        return type;
    }

    public static final class SDKVisitorConsentTypeAccessor {
        @NonNull
        public static com.apollographql.apollo3.api.ObjectType getType() {
            return SDKVisitorConsentType.getType();
        }
    }
}
