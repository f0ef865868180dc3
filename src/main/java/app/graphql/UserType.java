/*
 * Builds the User interface type once with Apollo's builder at class initialization; the Expert
 * and IbbuManager object types read it through the nested provider to declare that interface.
 */
package app.graphql;

import androidx.annotation.NonNull;

/** Apollo interface type for the GraphQL type {@code User}. */
public final class UserType {
    public static final int version = 0;

    @NonNull
    public static final com.apollographql.apollo3.api.InterfaceType type = new com.apollographql.apollo3.api.InterfaceType.Builder("User").build();

    public static final com.apollographql.apollo3.api.InterfaceType getType() {
        return type;
    }

    public static final class UserTypeProvider {
        @NonNull
        public static com.apollographql.apollo3.api.InterfaceType getType() {
            return UserType.getType();
        }
    }
}
