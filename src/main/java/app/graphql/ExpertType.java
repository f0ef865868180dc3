/*
 * Builds the Expert object type with the User interface attached, using Apollo's builder instead
 * of the shared factory; the result is created once at class initialization and shared via getter
 * and provider.
 */
package app.graphql;

import androidx.annotation.NonNull;
import kotlin.collections.CollectionsKt;

/** Apollo object type for the GraphQL type {@code Expert}, implementing {@code User}. */
public final class ExpertType {
    public static final int version = 0;

    /**
     * Fetching the interface initializes UserType first, so its instance exists before this
     * builder runs.
     */
    @NonNull
    public static final com.apollographql.apollo3.api.ObjectType type = new com.apollographql.apollo3.api.ObjectType.Builder("Expert").interfaces(CollectionsKt.listOf(UserType.UserTypeProvider.getType())).build();

    public static final com.apollographql.apollo3.api.ObjectType getType() {
        return type;
    }

    public static final class ExpertTypeProvider {
        @NonNull
        public static com.apollographql.apollo3.api.ObjectType getType() {
            return ExpertType.getType();
        }
    }
}
