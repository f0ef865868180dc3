/*
 * Defines the ConversationMessageAttachmentAction union, whose two members come from
 * ConversationMessageAttachmentLinkActionType.Companion.getType and
 * ConversationMessageAttachmentSelectActionType's provider getType, and exposes it through getType
 * and a nested accessor.
 */
package app.graphql;

import androidx.annotation.NonNull;
import com.apollographql.apollo3.api.ObjectType;
import com.apollographql.apollo3.api.UnionType;

public final class ConversationMessageAttachmentActionType {
    public static final int version = 0;

    @NonNull
    private static final UnionType type = new UnionType("ConversationMessageAttachmentAction", new ObjectType[]{ConversationMessageAttachmentLinkActionType.Companion.getType(), ConversationMessageAttachmentSelectActionType.ConversationMessageAttachmentSelectActionTypeProvider.getType()});

    public static final UnionType getType() {
        return type;
    }

    public static final class ConversationMessageAttachmentActionTypeAccessor {
        @NonNull
        public static UnionType getType() {
            return ConversationMessageAttachmentActionType.getType();
        }
    }
}
