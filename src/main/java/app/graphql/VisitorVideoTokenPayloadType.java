/*
 * Stores the VisitorVideoTokenPayload object type, made once through the factory when the class
 * initializes, and returns that same instance from the static getter and delegating provider.
 */
package app.graphql;

import androidx.annotation.NonNull;

/** Apollo object type for the GraphQL type {@code VisitorVideoTokenPayload}. */
public final class VisitorVideoTokenPayloadType {
    public static final int version = 0;

    @NonNull
    public static final com.apollographql.apollo3.api.ObjectType type = TypeFactory.create("VisitorVideoTokenPayload");

    public static final com.apollographql.apollo3.api.ObjectType getType() {
        return type;
    }

    /**
     * Using it forces the outer class to initialize first.
     */
    public static final class VisitorVideoTokenPayloadTypeProvider {
        @NonNull
        public static com.apollographql.apollo3.api.ObjectType getType() {
            return VisitorVideoTokenPayloadType.getType();
        }
    }
}
