/*
 * Builds the ProjectSettings object type once through the factory when the class initializes; the
 * static getter and the nested provider that calls it return that same instance.
 */
package app.graphql;

import androidx.annotation.NonNull;

/** Apollo object type for the GraphQL type {@code ProjectSettings}. */
public final class ProjectSettingsType {
    public static final int version = 0;

    @NonNull
    public static final com.apollographql.apollo3.api.ObjectType type = TypeFactory.create("ProjectSettings");

    /**
     * No per-call creation.
     */
    public static final com.apollographql.apollo3.api.ObjectType getType() {
        return type;
    }

    public static final class ProjectSettingsTypeProvider {
        @NonNull
        public static com.apollographql.apollo3.api.ObjectType getType() {
            return ProjectSettingsType.getType();
        }
    }
}
