/*
 * Holds the VisitorConversationCustomDataEntryString object type, made once by TypeFactory; its
 * nested accessor, which forwards to getType, is how the VisitorConversationCustomDataEntry union
 * picks it up as its first member.
 */
package app.graphql;

import androidx.annotation.NonNull;

public final class VisitorConversationCustomDataEntryStringType {
    public static final int version = 0;

    @NonNull
    public static final com.apollographql.apollo3.api.ObjectType type = TypeFactory.create("VisitorConversationCustomDataEntryString");

    public static final com.apollographql.apollo3.api.ObjectType getType() {
        return type;
    }

    public static final class VisitorConversationCustomDataEntryStringTypeAccessor {
        @NonNull
        public static com.apollographql.apollo3.api.ObjectType getType() {
            return VisitorConversationCustomDataEntryStringType.getType();
        }
    }
}
