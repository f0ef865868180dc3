/*
 * Defines the Int scalar, mapping the schema name Int to kotlin.Int, created once when the class
 * loads and returned by getType and the nested accessor.
 */
package app.graphql;

import androidx.annotation.NonNull;
import com.apollographql.apollo3.api.CustomScalarType;

public final class IntScalar {
    public static final int version = 0;

    @NonNull
    private static final CustomScalarType type = new CustomScalarType("Int", "kotlin.Int");

    public static final CustomScalarType getType() {
        return type;
    }

    public static final class IntScalarAccessor {
        @NonNull
        public static CustomScalarType getType() {
            return IntScalar.getType();
        }
    }
}
