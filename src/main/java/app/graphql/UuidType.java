/*
 * Declares the UUID custom scalar and maps it by class name to java.util.UUID; the type is built
 * once at class initialization and shared through the getter and provider.
 */
package app.graphql;

import androidx.annotation.NonNull;

/** Custom scalar {@code UUID}, mapped to {@code java.util.UUID}. */
public final class UuidType {
    public static final int version = 0;

    /**
     * The class is named as a string, so the compiler does not verify it.
     */
    @NonNull
    public static final com.apollographql.apollo3.api.CustomScalarType type = new com.apollographql.apollo3.api.CustomScalarType("UUID", "java.util.UUID");

    public static final com.apollographql.apollo3.api.CustomScalarType getType() {
        return type;
    }

    public static final class UuidTypeProvider {
        @NonNull
        public static com.apollographql.apollo3.api.CustomScalarType getType() {
            return UuidType.getType();
        }
    }
}
