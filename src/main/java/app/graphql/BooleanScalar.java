/*
 * Defines the Boolean scalar, mapping the schema name Boolean to the Kotlin class name
 * kotlin.Boolean; the field is private, so getType or its nested accessor is the only way to reach
 * it.
 */
package app.graphql;

import androidx.annotation.NonNull;
import com.apollographql.apollo3.api.CustomScalarType;

public final class BooleanScalar {
    public static final int version = 0;

    @NonNull
    private static final CustomScalarType type = new CustomScalarType("Boolean", "kotlin.Boolean");

    public static final CustomScalarType getType() {
        return type;
    }

    public static final class BooleanScalarAccessor {
        @NonNull
        public static CustomScalarType getType() {
            return BooleanScalar.getType();
        }
    }
}
