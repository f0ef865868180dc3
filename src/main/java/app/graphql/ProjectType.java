/*
 * Creates the Project object type a single time via the factory during class initialization and
 * returns that shared instance from both the static getter and the nested provider.
 */
package app.graphql;

import androidx.annotation.NonNull;

/** Apollo object type for the GraphQL type {@code Project}. */
public final class ProjectType {
    public static final int version = 0;

    @NonNull
    public static final com.apollographql.apollo3.api.ObjectType type = TypeFactory.create("Project");

    public static final com.apollographql.apollo3.api.ObjectType getType() {
        return type;
    }

    public static final class ProjectTypeProvider {
        @NonNull
        public static com.apollographql.apollo3.api.ObjectType getType() {
            return ProjectType.getType();
        }
    }
}
