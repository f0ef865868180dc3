/*
 * Holds the Query object type, created once through the factory at class initialization; the
 * getter returns the stored instance and the nested provider forwards to that getter.
 */
package app.graphql;

import androidx.annotation.NonNull;

/** Apollo object type for the GraphQL type {@code Query}. */
public final class QueryType {
    public static final int version = 0;

    @NonNull
    public static final com.apollographql.apollo3.api.ObjectType type = TypeFactory.create("Query");

    public static final com.apollographql.apollo3.api.ObjectType getType() {
        return type;
    }

    public static final class QueryTypeProvider {
        @NonNull
        public static com.apollographql.apollo3.api.ObjectType getType() {
            return QueryType.getType();
        }
    }
}
