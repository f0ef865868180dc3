/*
 * Builds, once at class load, the compiled selection set for a paged connection of participant
 * messages: __typename, a list of edges and page information. Each edge selects a required node,
 * and the node selects __typename plus a ParticipantConversationMessage fragment whose fields come
 * from ConversationMessageSelections. Page information holds a required hasNextPage flag and an
 * optional endCursor. Inner selections are built before the outer fields that embed them.
 */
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
import com.apollographql.apollo3.api.CustomScalarType;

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
        CompiledSelection[] nodeSelections = new CompiledSelection[2];
        CompiledNotNullType nodeTypenameType = new CompiledNotNullType(StringType.Companion.getStringType());
        // The node's __typename decides whether the ParticipantConversationMessage fragment
        // applies to it.
        nodeSelections[0] = new CompiledField.Builder("__typename", nodeTypenameType).build();
        List<String> messageTypes = CollectionsKt.listOf("ParticipantConversationMessage");
        nodeSelections[1] = new CompiledFragment.Builder("ParticipantConversationMessage", messageTypes)
                .selections(ConversationMessageSelections.getSelections()).build();
        List<CompiledSelection> nodeFields = CollectionsKt.listOf(nodeSelections);
        // The node is non-null, so every edge read with this set must carry a message.
        CompiledNotNullType nodeType = new CompiledNotNullType(ConversationMessageType.ConversationMessageTypeAccessor.getType());
        List<CompiledSelection> edgeFields = CollectionsKt.listOf(new CompiledField.Builder("node", nodeType)
                .selections(nodeFields).build());

        // Page information selects exactly two fields, hasNextPage and endCursor.
        CompiledField[] pageInfoSelections = new CompiledField[2];
        CompiledNotNullType hasNextPageType = new CompiledNotNullType(BooleanScalar.BooleanScalarAccessor.getType());
        pageInfoSelections[0] = new CompiledField.Builder("hasNextPage", hasNextPageType).build();
        // endCursor is nullable and may be absent from the response.
        CustomScalarType endCursorType = StringType.Companion.getStringType();
        pageInfoSelections[1] = new CompiledField.Builder("endCursor", endCursorType).build();
        List<CompiledSelection> pageInfoFields = CollectionsKt.listOf(pageInfoSelections);

        CompiledField[] fields = new CompiledField[3];
        CompiledNotNullType typenameType = new CompiledNotNullType(StringType.Companion.getStringType());
        fields[0] = new CompiledField.Builder("__typename", typenameType).build();
        // Neither the edges list nor its elements are wrapped as non-null, so a null list or a
        // null edge entry is accepted.
        CompiledListType edgesType = new CompiledListType(ConversationMessageEdgeType.ConversationMessageEdgeTypeProvider.getType());
        fields[1] = new CompiledField.Builder("edges", edgesType).selections(edgeFields).build();
        // pageInfo is required and is read with the two page fields built above.
        CompiledNotNullType pageInfoType = new CompiledNotNullType(PageInfoType.PageInfoTypeAccessor.getType());
        fields[2] = new CompiledField.Builder("pageInfo", pageInfoType).selections(pageInfoFields).build();
        selections = CollectionsKt.listOf(fields);
    }
}
