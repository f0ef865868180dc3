/*
 * Builds the IbbuManager object type with the User interface through Apollo's builder; it is made
 * once at class initialization and shared by the getter and the provider, which the participant
 * union reads.
 */
package app.graphql;

import androidx.annotation.NonNull;
import kotlin.collections.CollectionsKt;

/** Apollo object type for the GraphQL type {@code IbbuManager}, implementing {@code User}. */
public final class IbbuManagerType {
    public static final int version = 0;

    /**
     * Getting the interface through UserType's provider initializes that class first, so the list
     * holds its built instance.
     */
    @NonNull
    public static final com.apollographql.apollo3.api.ObjectType type = new com.apollographql.apollo3.api.ObjectType.Builder("IbbuManager").interfaces(CollectionsKt.listOf(UserType.UserTypeProvider.getType())).build();

    public static final com.apollographql.apollo3.api.ObjectType getType() {
        return type;
    }

    public static final class IbbuManagerTypeProvider {
        @NonNull
        public static com.apollographql.apollo3.api.ObjectType getType() {
            return IbbuManagerType.getType();
        }
    }
}
