/*
 * Builds a schema object type for a given name with no declared interfaces; each call makes a
 * fresh instance.
 */
package app.graphql;

import com.apollographql.apollo3.api.ObjectType;

public final class TypeFactory {
    public static ObjectType create(String name) {
        return new ObjectType.Builder(name).build();
    }
}
