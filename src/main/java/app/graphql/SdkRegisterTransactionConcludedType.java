/*
 * Holds the object type for the schema name SDKRegisterTransactionConcluded, whose capitalization
 * differs from the class name; it is created once by the factory and shared via getter and
 * provider.
 */
package app.graphql;

import androidx.annotation.NonNull;

/** Apollo object type for the GraphQL type {@code SDKRegisterTransactionConcluded}. */
public final class SdkRegisterTransactionConcludedType {
    public static final int version = 0;

    /**
     * The factory gets the exact schema spelling, not the Java class name.
     */
    @NonNull
    public static final com.apollographql.apollo3.api.ObjectType type = TypeFactory.create("SDKRegisterTransactionConcluded");

    public static final com.apollographql.apollo3.api.ObjectType getType() {
        return type;
    }

    public static final class SdkRegisterTransactionConcludedTypeProvider {
        @NonNull
        public static com.apollographql.apollo3.api.ObjectType getType() {
            return SdkRegisterTransactionConcludedType.getType();
        }
    }
}
