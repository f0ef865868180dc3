/*
 * Builds the ConversationParticipant union from six member object types, each fetched through its
 * own class's accessor; the union is created once at class initialization and returned by the
 * getter and nested provider.
 */
package app.graphql;

import androidx.annotation.NonNull;

/** Apollo union type for the GraphQL type {@code ConversationParticipant}. */
public final class ConversationParticipantType {
    public static final int version = 0;

    /**
     * Reading these members forces each member class to initialize first, so their types exist
     * before the union is constructed.
     */
    @NonNull
    public static final com.apollographql.apollo3.api.UnionType type = new com.apollographql.apollo3.api.UnionType("ConversationParticipant", VisitorType.VisitorTypeProvider.getType(), ThirdPartyAccountType.ThirdPartyAccountTypeProvider.getType(), IbbuManagerType.IbbuManagerTypeProvider.getType(), ProfessionalPlanType.Companion.getProfessionalPlan(), BotType.BotTypeAccessor.getType(), ExpertType.ExpertTypeProvider.getType());

    public static final com.apollographql.apollo3.api.UnionType getType() {
        return type;
    }

    public static final class ConversationParticipantTypeProvider {
        @NonNull
        public static com.apollographql.apollo3.api.UnionType getType() {
            return ConversationParticipantType.getType();
        }
    }
}
