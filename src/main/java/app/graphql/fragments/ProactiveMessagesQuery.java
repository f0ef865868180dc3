/*
 * Describes, as an Apollo compiled selection tree, a lighter query on conversationsVisitorMessages
 * that fetches only the messages connection. Unlike the conversation query, it has no
 * proactiveBotMessages field and no input argument on the root field. The static initializer nests
 * the pieces from the innermost connection fragment outward and stores the single root field in
 * selections, which getSelections returns unchanged. The only variables it references are after
 * and pageCount.
 */
package app.graphql.fragments;

import app.graphql.ConversationMessageConnectionType;
import app.graphql.ConversationsVisitorMessagesType;
import app.graphql.StringType;
import app.graphql.selections.ParticipantMessagesConnectionSelections;

import com.apollographql.apollo3.api.CompiledVariable;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledFragment;

import java.util.List;

import kotlin.collections.CollectionsKt;

import androidx.annotation.NonNull;

public final class ProactiveMessagesQuery {
  @NonNull
  public static final List<CompiledSelection> selections;
  
  static  {
    List conversationSelections;
    List visitorSelections;
    CompiledSelection[] connectionSelections = new CompiledSelection[2];
    connectionSelections[0] = (new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.Companion.getStringType()))).build();
    connectionSelections[1] = (new CompiledFragment.Builder("ConversationMessageConnection", CollectionsKt.listOf("ConversationMessageConnection"))).selections(ParticipantMessagesConnectionSelections.getSelections()).build();
    List messagesConnectionSelections = CollectionsKt.listOf(connectionSelections);
    CompiledField.Builder messagesField = new CompiledField.Builder("messages", ConversationMessageConnectionType.ConversationMessageConnectionTypeProvider.getType());
    CompiledArgument[] messagesArguments = new CompiledArgument[2];
    messagesArguments[0] = (new CompiledArgument.Builder("after", new CompiledVariable("after"))).build();
    // first takes its value from the variable named pageCount, so callers must supply pageCount
    // under that key.
    messagesArguments[1] = (new CompiledArgument.Builder("first", new CompiledVariable("pageCount"))).build();
    conversationSelections = CollectionsKt.listOf((messagesField.arguments(CollectionsKt.listOf(messagesArguments))).selections(messagesConnectionSelections).build());
    CompiledField.Builder visitorMessagesField = new CompiledField.Builder("conversationsVisitorMessages", ConversationsVisitorMessagesType.ConversationsVisitorMessagesTypeProvider.getType());
    // The root field is given no arguments, so targetingRuleId and language play no part in this
    // operation.
    visitorSelections = CollectionsKt.listOf((visitorMessagesField).selections(conversationSelections).build());
    selections = visitorSelections;
  }
  
  @NonNull
  public static List getSelections() {
    return selections;
  }
}
