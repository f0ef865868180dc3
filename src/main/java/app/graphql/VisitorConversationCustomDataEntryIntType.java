/*
 * Holds the VisitorConversationCustomDataEntryInt object type, made once by TypeFactory; its
 * nested accessor, which forwards to getType, is how the VisitorConversationCustomDataEntry union
 * picks it up as its second member.
 */
package app.graphql;

import androidx.annotation.NonNull;

public final class VisitorConversationCustomDataEntryIntType {
    public static final int version = 0;

    @NonNull
    public static final com.apollographql.apollo3.api.ObjectType type = TypeFactory.create("VisitorConversationCustomDataEntryInt");

    public static final com.apollographql.apollo3.api.ObjectType getType() {
        return type;
    }

    public static final class VisitorConversationCustomDataEntryIntTypeAccessor {
        @NonNull
        public static com.apollographql.apollo3.api.ObjectType getType() {
            return VisitorConversationCustomDataEntryIntType.getType();
        }
    }
}
