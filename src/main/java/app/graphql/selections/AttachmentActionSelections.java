/*
 * Builds, once at class load, the Apollo compiled selection set for an attachment action. It
 * requests __typename and then two inline fragments, one for the link-action type and one for the
 * select-action type, whose contents come from LinkActionSelections and SelectActionSelections.
 * getSelections returns that same list on every call.
 */
package app.graphql.selections;

import app.graphql.StringType;

import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class AttachmentActionSelections {

    @org.jetbrains.annotations.NotNull
    private static final List<CompiledSelection> selections;

    @org.jetbrains.annotations.NotNull
    public static List getSelections() {
        return selections;
    }

    static {
        CompiledSelection[] actionSelections = new CompiledSelection[3];
        CompiledNotNullType typenameType = new CompiledNotNullType(StringType.Companion.getStringType());
        // The non-null __typename supplies the type name that each fragment's type condition is
        // checked against.
        actionSelections[0] = new CompiledField.Builder("__typename", typenameType).build();
        List<String> linkActionTypes = CollectionsKt.listOf("ConversationMessageAttachmentLinkAction");
        // Reading LinkActionSelections here runs that class's initialiser first, so its list is
        // complete before being embedded.
        actionSelections[1] = new CompiledFragment.Builder("ConversationMessageAttachmentLinkAction", linkActionTypes)
                .selections(LinkActionSelections.getSelections()).build();
        List<String> selectActionTypes = CollectionsKt.listOf("ConversationMessageAttachmentSelectAction");
        // Applies only when __typename is the select-action type, adding the fields from
        // SelectActionSelections.
        actionSelections[2] = new CompiledFragment.Builder("ConversationMessageAttachmentSelectAction", selectActionTypes)
                .selections(SelectActionSelections.getSelections()).build();
        selections = CollectionsKt.listOf(actionSelections);
    }
}
