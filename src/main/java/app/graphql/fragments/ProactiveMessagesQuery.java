package app.graphql.fragments;

import app.graphql.ConversationMessageConnectionType;
import app.graphql.ConversationsVisitorMessagesType;
import app.graphql.StringType;
import app.graphql.selections.ParticipantMessagesConnectionSelections;

import com.apollographql.apollo3.api.b0_2;
import com.apollographql.apollo3.api.v_2;

import java.util.List;

import kotlin.collections.CollectionsKt;

import androidx.annotation.NonNull;

/**
 * Selects only the paged messages connection of conversationsVisitorMessages. proactiveBotMessages
 * is not requested here.
 */
public final class ProactiveMessagesQuery {
  @NonNull
  private static final List<com.apollographql.apollo3.api.z_2> selections;
  
  static  {
    List conversationSelections;
    List visitorSelections;
    com.apollographql.apollo3.api.z_2[] connectionSelections = new com.apollographql.apollo3.api.z_2[2];
    connectionSelections[0] = (new com.apollographql.apollo3.api.t_2.a_2("__typename", v_2.b(StringType.Companion.getStringType()))).c();
    connectionSelections[1] = (new com.apollographql.apollo3.api.u_2.a_2("ConversationMessageConnection", CollectionsKt.k("ConversationMessageConnection"))).g(ParticipantMessagesConnectionSelections.getSelections()).a();
    List messagesConnectionSelections = CollectionsKt.L(connectionSelections);
    com.apollographql.apollo3.api.t_2.a_2 messagesField = new com.apollographql.apollo3.api.t_2.a_2("messages", ConversationMessageConnectionType.ConversationMessageConnectionTypeProvider.getType());
    com.apollographql.apollo3.api.r_2[] messagesArguments = new com.apollographql.apollo3.api.r_2[2];
    messagesArguments[0] = (new com.apollographql.apollo3.api.r_2.a_2("after", new b0_2("after"))).a();
    // As in ConversationMessagesQuery, "first" is fed from the variable pageCount.
    messagesArguments[1] = (new com.apollographql.apollo3.api.r_2.a_2("first", new b0_2("pageCount"))).a();
    conversationSelections = CollectionsKt.k((messagesField.b(CollectionsKt.L(messagesArguments))).g(messagesConnectionSelections).c());
    com.apollographql.apollo3.api.t_2.a_2 visitorMessagesField = new com.apollographql.apollo3.api.t_2.a_2("conversationsVisitorMessages", ConversationsVisitorMessagesType.ConversationsVisitorMessagesTypeProvider.getType());
    // conversationsVisitorMessages takes no arguments here, so targetingRuleId and language are
    // not needed. ConversationMessagesQuery, by contrast, passes them through
    // conversationsVisitorMessagesInput.
    visitorSelections = CollectionsKt.k((visitorMessagesField).g(conversationSelections).c());
    selections = visitorSelections;
  }
  
  @NonNull
  public static List getSelections() {
    return selections;
  }
}
