/*
 * Declares the LegacyId custom scalar and names the Kotlin type it maps to; built once at class
 * initialization and handed out through the getter and the nested provider.
 */
package app.graphql;

import androidx.annotation.NonNull;

/** Custom scalar {@code LegacyId}, mapped to {@code kotlin.Int}. */
public final class LegacyIdType {
    public static final int version = 0;

    /**
     * The mapped type is given as a plain string name, so its spelling is not checked at compile
     * time.
     */
    @NonNull
    public static final com.apollographql.apollo3.api.CustomScalarType type = new com.apollographql.apollo3.api.CustomScalarType("LegacyId", "kotlin.Int");

    public static final com.apollographql.apollo3.api.CustomScalarType getType() {
        return type;
    }

    public static final class LegacyIdTypeProvider {
        @NonNull
        public static com.apollographql.apollo3.api.CustomScalarType getType() {
            return LegacyIdType.getType();
        }
    }
}
