/*
 * Holds the VisitorConversationCustomData object type, built once by TypeFactory at class load and
 * handed out as the same instance by the public field, getType and the nested accessor.
 */
package app.graphql;

import androidx.annotation.NonNull;

public final class VisitorConversationCustomDataType {
    public static final int version = 0;

    @NonNull
    public static final com.apollographql.apollo3.api.ObjectType type = TypeFactory.create("VisitorConversationCustomData");

    public static final com.apollographql.apollo3.api.ObjectType getType() {
        return type;
    }

    public static final class VisitorConversationCustomDataTypeAccessor {
        @NonNull
        public static com.apollographql.apollo3.api.ObjectType getType() {
            return VisitorConversationCustomDataType.getType();
        }
    }
}
