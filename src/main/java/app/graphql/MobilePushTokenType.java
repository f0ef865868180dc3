/*
 * Keeps the MobilePushToken object type, created once by the factory at class initialization, and
 * returns that shared instance from the getter and the delegating nested provider.
 */
package app.graphql;

import androidx.annotation.NonNull;

/** Apollo object type for the GraphQL type {@code MobilePushToken}. */
public final class MobilePushTokenType {
    public static final int version = 0;

    @NonNull
    public static final com.apollographql.apollo3.api.ObjectType type = TypeFactory.create("MobilePushToken");

    public static final com.apollographql.apollo3.api.ObjectType getType() {
        return type;
    }

    /**
     * Forwards to the outer getter.
     */
    public static final class MobilePushTokenTypeProvider {
        @NonNull
        public static com.apollographql.apollo3.api.ObjectType getType() {
            return MobilePushTokenType.getType();
        }
    }
}
