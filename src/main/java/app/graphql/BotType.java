/*
 * Builds the Bot object type, declaring that it implements the type returned by
 * UserType.UserTypeProvider.getType, and exposes the result through getType and a nested accessor.
 */
package app.graphql;

import androidx.annotation.NonNull;

public final class BotType {
    public static final int version = 0;

    @NonNull
    public static final com.apollographql.apollo3.api.ObjectType type = new com.apollographql.apollo3.api.ObjectType.Builder("Bot").interfaces(kotlin.collections.CollectionsKt.listOf(UserType.UserTypeProvider.getType())).build();

    public static final com.apollographql.apollo3.api.ObjectType getType() {
        return type;
    }

    public static final class BotTypeAccessor {
        @NonNull
        public static com.apollographql.apollo3.api.ObjectType getType() {
            return BotType.getType();
        }
    }
}
