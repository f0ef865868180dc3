/*
 * Keeps the PageInfo object type, built once by TypeFactory from its name alone with no
 * interfaces, and exposes it through the public field, getType and the nested accessor.
 */
package app.graphql;

import androidx.annotation.NonNull;

public final class PageInfoType {
    public static final int version = 0;

    @NonNull
    public static final com.apollographql.apollo3.api.ObjectType type = TypeFactory.create("PageInfo");

    public static final com.apollographql.apollo3.api.ObjectType getType() {
        return type;
    }

    public static final class PageInfoTypeAccessor {
        @NonNull
        public static com.apollographql.apollo3.api.ObjectType getType() {
            return PageInfoType.getType();
        }
    }
}
