/*
 * Defines the VisitorConversationCustomDataEntry union over the String, Int, Float and Boolean
 * entry object types, in that order, and exposes it through getType and a nested accessor.
 */
package app.graphql;

import androidx.annotation.NonNull;
import com.apollographql.apollo3.api.ObjectType;
import com.apollographql.apollo3.api.UnionType;

public final class VisitorConversationCustomDataEntryType {
    public static final int version = 0;

    @NonNull
    private static final UnionType type = new UnionType("VisitorConversationCustomDataEntry", new ObjectType[]{VisitorConversationCustomDataEntryStringType.VisitorConversationCustomDataEntryStringTypeAccessor.getType(), VisitorConversationCustomDataEntryIntType.VisitorConversationCustomDataEntryIntTypeAccessor.getType(), VisitorConversationCustomDataEntryFloatType.VisitorConversationCustomDataEntryFloatTypeAccessor.getType(), VisitorConversationCustomDataEntryBooleanType.VisitorConversationCustomDataEntryBooleanTypeAccessor.getType()});

    public static final UnionType getType() {
        return type;
    }

    public static final class VisitorConversationCustomDataEntryTypeAccessor {
        @NonNull
        public static UnionType getType() {
            return VisitorConversationCustomDataEntryType.getType();
        }
    }
}
