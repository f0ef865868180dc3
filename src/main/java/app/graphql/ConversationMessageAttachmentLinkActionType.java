/*
 * Holds one ObjectType for the GraphQL type named ConversationMessageAttachmentLinkAction, made by
 * TypeFactory.create once at class initialization; the static getter and the Companion getter both
 * return that same instance.
 */
package app.graphql;

import com.apollographql.apollo3.api.ObjectType;

import org.jetbrains.annotations.NotNull;

public final class ConversationMessageAttachmentLinkActionType {
    @NotNull
    private static final ObjectType TYPE = TypeFactory.create("ConversationMessageAttachmentLinkAction");
    public static final int VERSION = 0;

    public static final ObjectType getType() {
        return TYPE;
    }

    public static final class Companion {
        @NotNull
        public static ObjectType getType() {
            return ConversationMessageAttachmentLinkActionType.getType();
        }
    }
}
