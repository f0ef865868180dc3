package app.graphql.selections;

import app.graphql.BooleanScalar;
import app.graphql.ConversationMessageEdgeType;
import app.graphql.ConversationMessageType;
import app.graphql.PageInfoType;
import app.graphql.StringType;

import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledListType;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.d0_2;
import com.apollographql.apollo3.api.v_2;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ParticipantMessagesConnectionSelections {

    @org.jetbrains.annotations.NotNull
    private static final List<CompiledSelection> selections;

    @org.jetbrains.annotations.NotNull
    public static List getSelections() {
        return selections;
    }

    static {
        // Nodes branch on __typename. Only ParticipantConversationMessage nodes get the
        // ConversationMessageSelections fields; other nodes yield only their type name.
        CompiledSelection[] nodeSelections = new CompiledSelection[2];
        CompiledNotNullType nodeTypenameType = v_2.b(StringType.Companion.getStringType());
        nodeSelections[0] = new CompiledField.Builder("__typename", nodeTypenameType).build();
        List<String> messageTypes = CollectionsKt.listOf("ParticipantConversationMessage");
        nodeSelections[1] = new CompiledFragment.Builder("ParticipantConversationMessage", messageTypes)
                .selections(ConversationMessageSelections.getSelections()).build();
        List<CompiledSelection> nodeFields = CollectionsKt.listOf(nodeSelections);
        CompiledNotNullType nodeType = v_2.b(ConversationMessageType.ConversationMessageTypeAccessor.getType());
        List<CompiledSelection> edgeFields = CollectionsKt.listOf(new CompiledField.Builder("node", nodeType)
                .selections(nodeFields).build());

        // Relay-style paging: while hasNextPage is true, endCursor is the cursor to pass when
        // requesting the next page.
        CompiledField[] pageInfoSelections = new CompiledField[2];
        CompiledNotNullType hasNextPageType = v_2.b(BooleanScalar.BooleanScalarAccessor.getType());
        pageInfoSelections[0] = new CompiledField.Builder("hasNextPage", hasNextPageType).build();
        // endCursor is not wrapped in CompiledNotNullType, so readers must handle a null cursor.
        d0_2 endCursorType = StringType.Companion.getStringType();
        pageInfoSelections[1] = new CompiledField.Builder("endCursor", endCursorType).build();
        List<CompiledSelection> pageInfoFields = CollectionsKt.listOf(pageInfoSelections);

        // Three top-level fields, in array order: __typename, edges, pageInfo.
        CompiledField[] fields = new CompiledField[3];
        CompiledNotNullType typenameType = v_2.b(StringType.Companion.getStringType());
        fields[0] = new CompiledField.Builder("__typename", typenameType).build();
        // Only the list type is built here, with no not-null wrapper, so edges itself may be null.
        CompiledListType edgesType = v_2.a(ConversationMessageEdgeType.ConversationMessageEdgeTypeProvider.getType());
        fields[1] = new CompiledField.Builder("edges", edgesType).selections(edgeFields).build();
        CompiledNotNullType pageInfoType = v_2.b(PageInfoType.PageInfoTypeAccessor.getType());
        fields[2] = new CompiledField.Builder("pageInfo", pageInfoType).selections(pageInfoFields).build();
        selections = CollectionsKt.listOf(fields);
    }
}
