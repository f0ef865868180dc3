/*
 * Creates the ThirdPartyAccount object type once via the factory at class initialization; the
 * getter and the nested provider, which the participant union reads, return that same instance.
 */
package app.graphql;

import androidx.annotation.NonNull;

/** Apollo object type for the GraphQL type {@code ThirdPartyAccount}. */
public final class ThirdPartyAccountType {
    public static final int version = 0;

    @NonNull
    public static final com.apollographql.apollo3.api.ObjectType type = TypeFactory.create("ThirdPartyAccount");

    public static final com.apollographql.apollo3.api.ObjectType getType() {
        return type;
    }

    public static final class ThirdPartyAccountTypeProvider {
        @NonNull
        public static com.apollographql.apollo3.api.ObjectType getType() {
            return ThirdPartyAccountType.getType();
        }
    }
}
