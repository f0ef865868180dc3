/*
 * Defines ConversationMessage as a schema interface type with no super-interfaces, built once at
 * class load; the private field is reachable only through getType and the nested accessor.
 */
package app.graphql;

import androidx.annotation.NonNull;
import com.apollographql.apollo3.api.InterfaceType;

public final class ConversationMessageType {
    public static final int version = 0;

    @NonNull
    private static final InterfaceType type = new InterfaceType.Builder("ConversationMessage").build();

    public static final InterfaceType getType() {
        return type;
    }

    public static final class ConversationMessageTypeAccessor {
        @NonNull
        public static InterfaceType getType() {
            return ConversationMessageType.getType();
        }
    }
}
