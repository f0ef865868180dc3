/*
 * Declares the URI custom scalar mapped to the Kotlin root type name; built once at class
 * initialization and shared through the getter and nested provider.
 */
package app.graphql;

import androidx.annotation.NonNull;

/** Custom scalar {@code URI}, mapped to {@code kotlin.Any}. */
public final class UriType {
    public static final int version = 0;

    /**
     * With kotlin.Any as the target, the scalar is not tied to a narrower class here.
     */
    @NonNull
    public static final com.apollographql.apollo3.api.CustomScalarType type = new com.apollographql.apollo3.api.CustomScalarType("URI", "kotlin.Any");

    public static final com.apollographql.apollo3.api.CustomScalarType getType() {
        return type;
    }

    public static final class UriTypeProvider {
        @NonNull
        public static com.apollographql.apollo3.api.CustomScalarType getType() {
            return UriType.getType();
        }
    }
}
