/*
 * Builds, once at class load, the compiled selection set for a participant: __typename followed by
 * one inline fragment for each of six participant types. Each fragment takes its fields from a
 * separate selections class, and that class's initialiser runs the first time it is read here.
 * getSelections returns the shared seven-entry list.
 */
package app.graphql.selections;

import app.graphql.StringType;

import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ParticipantSelections {

    @org.jetbrains.annotations.NotNull
    private static final List<CompiledSelection> selections;

    @org.jetbrains.annotations.NotNull
    public static List getSelections() {
        return selections;
    }

    static {
        // Seven slots: index 0 holds __typename and indexes 1 to 6 hold the six fragments.
        CompiledSelection[] participantSelections = new CompiledSelection[7];
        CompiledNotNullType typenameType = new CompiledNotNullType(StringType.Companion.getStringType());
        // The parser compares __typename with each fragment's type condition to choose the branch
        // that applies.
        participantSelections[0] = new CompiledField.Builder("__typename", typenameType).build();
        List<String> botTypes = CollectionsKt.listOf("Bot");
        participantSelections[1] = new CompiledFragment.Builder("Bot", botTypes)
                .selections(BotSelections.getSelections()).build();
        List<String> expertTypes = CollectionsKt.listOf("Expert");
        // The Expert branch takes its fields from TypenameOnlySelections.
        participantSelections[2] = new CompiledFragment.Builder("Expert", expertTypes)
                .selections(TypenameOnlySelections.getSelections()).build();
        List<String> ibbuManagerTypes = CollectionsKt.listOf("IbbuManager");
        // The IbbuManager branch takes its fields from TypenameOnlyFragmentSelections.
        participantSelections[3] = new CompiledFragment.Builder("IbbuManager", ibbuManagerTypes)
                .selections(TypenameOnlyFragmentSelections.getSelections()).build();
        List<String> professionalTypes = CollectionsKt.listOf("Professional");
        participantSelections[4] = new CompiledFragment.Builder("Professional", professionalTypes)
                .selections(ProfessionalSelections.getSelections()).build();
        List<String> thirdPartyAccountTypes = CollectionsKt.listOf("ThirdPartyAccount");
        participantSelections[5] = new CompiledFragment.Builder("ThirdPartyAccount", thirdPartyAccountTypes)
                .selections(ThirdPartyAccountSelections.getSelections()).build();
        List<String> visitorTypes = CollectionsKt.listOf("Visitor");
        // Visitor, like Bot, Professional and ThirdPartyAccount, reuses a set that selects only
        // __typename.
        participantSelections[6] = new CompiledFragment.Builder("Visitor", visitorTypes)
                .selections(VisitorSelections.getSelections()).build();
        selections = CollectionsKt.listOf(participantSelections);
    }
}
