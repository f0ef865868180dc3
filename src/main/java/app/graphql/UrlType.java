/*
 * Declares the URL custom scalar and maps it by name to the Kotlin string type; created once at
 * class initialization and returned by the getter and nested provider.
 */
package app.graphql;

import androidx.annotation.NonNull;

/** Custom scalar {@code URL}, mapped to {@code kotlin.String}. */
public final class UrlType {
    public static final int version = 0;

    /**
     * Unlike URI, this scalar names a concrete string type.
     */
    @NonNull
    public static final com.apollographql.apollo3.api.CustomScalarType type = new com.apollographql.apollo3.api.CustomScalarType("URL", "kotlin.String");

    public static final com.apollographql.apollo3.api.CustomScalarType getType() {
        return type;
    }

    public static final class UrlTypeProvider {
        @NonNull
        public static com.apollographql.apollo3.api.CustomScalarType getType() {
            return UrlType.getType();
        }
    }
}
