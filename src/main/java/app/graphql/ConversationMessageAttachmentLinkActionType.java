package app.graphql;

import com.apollographql.apollo3.api.i1_2;

import ye.l_2;

/**
 * Holds one type object for the name ConversationMessageAttachmentLinkAction, built once at class
 * load and shared by every caller.
 */
public final class ConversationMessageAttachmentLinkActionType {
    @l_2
    private static final i1_2 TYPE = TypeFactory.create("ConversationMessageAttachmentLinkAction");
    public static final int VERSION = 0;

    public static final i1_2 getType() {
        return TYPE;
    }

    /**
     * Forwards to the outer getter, so both access paths return the same instance.
     */
    public static final class Companion {
        @l_2
        public static i1_2 getType() {
            return ConversationMessageAttachmentLinkActionType.getType();
        }
    }
}
