/*
 * Describes, as an Apollo compiled selection tree, a query on conversationsVisitorMessages that
 * reads two message connections beneath it: messages, paged by the after and pageCount variables,
 * and proactiveBotMessages, which takes no arguments. The static initializer builds the tree from
 * the leaves upward, because each parent field's builder needs its child selections to exist
 * already. The result is stored once in selections, and getSelections returns that same list on
 * every call. In all, the operation references the variables after, pageCount, targetingRuleId and
 * language.
 */
package app.graphql.fragments;

import app.graphql.ConversationMessageConnectionType;
import app.graphql.ConversationsVisitorMessagesType;
import app.graphql.StringType;
import app.graphql.selections.ParticipantMessagesConnectionSelections;

import com.apollographql.apollo3.api.CompiledVariable;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledFragment;

import java.util.List;
import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import androidx.annotation.NonNull;

public final class ConversationMessagesQuery {
  @NonNull
  public static final List<CompiledSelection> selections;
  
  static  {
    List messagesConnectionSelections;
    List proactiveConnectionSelections;
    List conversationSelections;
    List visitorSelections;
    CompiledSelection[] connectionSelections = new CompiledSelection[2];
    connectionSelections[0] = (new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getStringType()))).build();
    // __typename is selected beside the inline fragment so that each response object can be
    // matched against the fragment's type condition, ConversationMessageConnection, whose fields
    // come from ParticipantMessagesConnectionSelections.
    connectionSelections[1] = (new CompiledFragment.Builder("ConversationMessageConnection", CollectionsKt.listOf("ConversationMessageConnection"))).selections(ParticipantMessagesConnectionSelections.getSelections()).build();
    messagesConnectionSelections = CollectionsKt.listOf(connectionSelections);
    // A new array is allocated here instead of overwriting the old slots, so the elements already
    // wrapped into messagesConnectionSelections cannot change. proactiveBotMessages therefore gets
    // an equal but separate selection list.
    connectionSelections = new CompiledSelection[2];
    connectionSelections[0] = (new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getStringType()))).build();
    connectionSelections[1] = (new CompiledFragment.Builder("ConversationMessageConnection", CollectionsKt.listOf("ConversationMessageConnection"))).selections(ParticipantMessagesConnectionSelections.getSelections()).build();
    proactiveConnectionSelections = CollectionsKt.listOf(connectionSelections);
    CompiledField[] conversationFields = new CompiledField[2];
    CompiledField.Builder messagesField = new CompiledField.Builder("messages", ConversationMessageConnectionType.ConversationMessageConnectionTypeProvider.getType());
    CompiledArgument[] messagesArguments = new CompiledArgument[2];
    messagesArguments[0] = (new CompiledArgument.Builder("after", new CompiledVariable("after"))).build();
    // The GraphQL argument is named first, but its value comes from the operation variable
    // pageCount, so the variables map must use the key pageCount.
    messagesArguments[1] = (new CompiledArgument.Builder("first", new CompiledVariable("pageCount"))).build();
    conversationFields[0] = (messagesField.arguments(CollectionsKt.listOf(messagesArguments))).selections(messagesConnectionSelections).build();
    conversationFields[1] = (new CompiledField.Builder("proactiveBotMessages", ConversationMessageConnectionType.ConversationMessageConnectionTypeProvider.getType())).selections(proactiveConnectionSelections).build();
    conversationSelections = CollectionsKt.listOf(conversationFields);
    CompiledField.Builder visitorMessagesField = new CompiledField.Builder("conversationsVisitorMessages", ConversationsVisitorMessagesType.ConversationsVisitorMessagesTypeProvider.getType());
    // The two entries form an input object literal, and each field is resolved from the variable
    // of the same name when the query is sent.
    Map input = MapsKt.mapOf(TuplesKt.to("targetingRuleId", new CompiledVariable("targetingRuleId")),
        TuplesKt.to("language", new CompiledVariable("language")));
    // Both message connections sit under this single root field, inside conversationSelections.
    visitorSelections = CollectionsKt.listOf((visitorMessagesField.arguments(CollectionsKt.listOf(new CompiledArgument.Builder("conversationsVisitorMessagesInput", input).build()))).selections(conversationSelections).build());
    selections = visitorSelections;
  }
  
  @NonNull
  public static List getSelections() {
    return selections;
  }
}
