/*
 * Declares the DateTime custom scalar and pairs it with the Java class name it is adapted to; the
 * type is built once at class initialization and shared through the getter and provider.
 */
package app.graphql;

import androidx.annotation.NonNull;

/** Custom scalar {@code DateTime}, mapped to {@code java.util.Date}. */
public final class DateTimeType {
    public static final int version = 0;

    /**
     * The second argument is a class name string, not a Class object, so a rename there is not
     * checked by the compiler.
     */
    @NonNull
    public static final com.apollographql.apollo3.api.CustomScalarType type = new com.apollographql.apollo3.api.CustomScalarType("DateTime", "java.util.Date");

    public static final com.apollographql.apollo3.api.CustomScalarType getType() {
        return type;
    }

    public static final class DateTimeTypeProvider {
        @NonNull
        public static com.apollographql.apollo3.api.CustomScalarType getType() {
            return DateTimeType.getType();
        }
    }
}
