/*
 * Defines the Float scalar, pairing the schema name Float with the Kotlin class name kotlin.Float;
 * the private field is read only through getType or its nested accessor.
 */
package app.graphql;

import androidx.annotation.NonNull;
import com.apollographql.apollo3.api.CustomScalarType;

public final class FloatScalar {
    public static final int version = 0;

    @NonNull
    private static final CustomScalarType type = new CustomScalarType("Float", "kotlin.Float");

    public static final CustomScalarType getType() {
        return type;
    }

    public static final class FloatScalarAccessor {
        @NonNull
        public static CustomScalarType getType() {
            return FloatScalar.getType();
        }
    }
}
