package app.graphql;

import com.apollographql.apollo3.api.i1_2;

import org.jetbrains.annotations.NotNull;

/**
 * Holds one type object for the name ConversationMessageAttachmentLinkAction, built once at class
 * load and shared by every caller.
 */
public final class ConversationMessageAttachmentLinkActionType {
    @NotNull
    private static final i1_2 TYPE = TypeFactory.create("ConversationMessageAttachmentLinkAction");
    public static final int VERSION = 0;

    public static final i1_2 getType() {
        return TYPE;
    }

    /**
     * Forwards to the outer getter, so both access paths return the same instance.
     */
    public static final class Companion {
        @NotNull
        public static i1_2 getType() {
            return ConversationMessageAttachmentLinkActionType.getType();
        }
    }
}
