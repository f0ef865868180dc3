/*
 * Holds one Apollo CustomScalarType that maps the GraphQL scalar name String to the Kotlin class
 * name kotlin.String, built once at class initialization; the outer and Companion getters return
 * that same object.
 */
package app.graphql;

import com.apollographql.apollo3.api.CustomScalarType;

import org.jetbrains.annotations.NotNull;

public final class StringType {
    @NotNull
    private static final CustomScalarType STRING_TYPE = new CustomScalarType("String", "kotlin.String");
    public static final int VERSION = 0;

    public static final CustomScalarType getStringType() {
        return STRING_TYPE;
    }

    public static final class Companion {
        @NotNull
        public static CustomScalarType getStringType() {
            return StringType.getStringType();
        }
    }
}
