/*
 * Holds the VisitorConversationCustomDataEntryBoolean object type, made once by TypeFactory; its
 * nested accessor, which forwards to getType, is how the VisitorConversationCustomDataEntry union
 * picks it up as its fourth member.
 */
package app.graphql;

import androidx.annotation.NonNull;

public final class VisitorConversationCustomDataEntryBooleanType {
    public static final int version = 0;

    @NonNull
    public static final com.apollographql.apollo3.api.ObjectType type = TypeFactory.create("VisitorConversationCustomDataEntryBoolean");

    public static final com.apollographql.apollo3.api.ObjectType getType() {
        return type;
    }

    public static final class VisitorConversationCustomDataEntryBooleanTypeAccessor {
        @NonNull
        public static com.apollographql.apollo3.api.ObjectType getType() {
            return VisitorConversationCustomDataEntryBooleanType.getType();
        }
    }
}
