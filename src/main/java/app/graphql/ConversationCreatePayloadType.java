/*
 * Holds the ConversationCreatePayload object type, created once by TypeFactory when the class
 * initializes; the public field, getType and the nested accessor all return that one object.
 */
package app.graphql;

import androidx.annotation.NonNull;

public final class ConversationCreatePayloadType {
    public static final int version = 0;

    @NonNull
    public static final com.apollographql.apollo3.api.ObjectType type = TypeFactory.create("ConversationCreatePayload");

    public static final com.apollographql.apollo3.api.ObjectType getType() {
        return type;
    }

    public static final class ConversationCreatePayloadTypeAccessor {
        @NonNull
        public static com.apollographql.apollo3.api.ObjectType getType() {
            return ConversationCreatePayloadType.getType();
        }
    }
}
