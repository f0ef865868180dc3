package app.graphql.fragments;

import app.graphql.ConversationMessageConnectionType;
import app.graphql.ConversationsVisitorMessagesType;
import app.graphql.StringType;
import app.graphql.selections.ParticipantMessagesConnectionSelections;

import com.apollographql.apollo3.api.b0_2;
import com.apollographql.apollo3.api.t_2;
import com.apollographql.apollo3.api.v_2;

import java.util.List;
import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import androidx.annotation.NonNull;

/**
 * Selects conversationsVisitorMessages with two connections, paged messages and
 * proactiveBotMessages. Both resolve to ConversationMessageConnection and reuse
 * ParticipantMessagesConnectionSelections.
 */
public final class ConversationMessagesQuery {
  @NonNull
  private static final List<com.apollographql.apollo3.api.z_2> selections;
  
  static  {
    List messagesConnectionSelections;
    List proactiveConnectionSelections;
    List conversationSelections;
    List visitorSelections;
    com.apollographql.apollo3.api.z_2[] connectionSelections = new com.apollographql.apollo3.api.z_2[2];
    // __typename is needed so each connection can be matched to its ConversationMessageConnection
    // type condition.
    connectionSelections[0] = (new com.apollographql.apollo3.api.t_2.a_2("__typename", v_2.b(StringType.Companion.getStringType()))).c();
    connectionSelections[1] = (new com.apollographql.apollo3.api.u_2.a_2("ConversationMessageConnection", CollectionsKt.k("ConversationMessageConnection"))).g(ParticipantMessagesConnectionSelections.getSelections()).a();
    messagesConnectionSelections = CollectionsKt.L(connectionSelections);
    // The second list is built again from a fresh array instead of sharing the first. A change to
    // one connection's selection must be made in both places.
    connectionSelections = new com.apollographql.apollo3.api.z_2[2];
    connectionSelections[0] = (new com.apollographql.apollo3.api.t_2.a_2("__typename", v_2.b(StringType.Companion.getStringType()))).c();
    connectionSelections[1] = (new com.apollographql.apollo3.api.u_2.a_2("ConversationMessageConnection", CollectionsKt.k("ConversationMessageConnection"))).g(ParticipantMessagesConnectionSelections.getSelections()).a();
    proactiveConnectionSelections = CollectionsKt.L(connectionSelections);
    t_2[] conversationFields = new com.apollographql.apollo3.api.t_2[2];
    com.apollographql.apollo3.api.t_2.a_2 messagesField = new t_2.a_2("messages", ConversationMessageConnectionType.ConversationMessageConnectionTypeProvider.getType());
    com.apollographql.apollo3.api.r_2[] messagesArguments = new com.apollographql.apollo3.api.r_2[2];
    messagesArguments[0] = (new com.apollographql.apollo3.api.r_2.a_2("after", new b0_2("after"))).a();
    // The argument "first" reads the variable "pageCount". It is the only argument here whose
    // variable name differs from its own name.
    messagesArguments[1] = (new com.apollographql.apollo3.api.r_2.a_2("first", new b0_2("pageCount"))).a();
    conversationFields[0] = (messagesField.b(CollectionsKt.L(messagesArguments))).g(messagesConnectionSelections).c();
    // proactiveBotMessages takes no arguments, so after and pageCount page only the messages
    // connection.
    conversationFields[1] = (new com.apollographql.apollo3.api.t_2.a_2("proactiveBotMessages", ConversationMessageConnectionType.ConversationMessageConnectionTypeProvider.getType())).g(proactiveConnectionSelections).c();
    conversationSelections = CollectionsKt.L(conversationFields);
    com.apollographql.apollo3.api.t_2.a_2 visitorMessagesField = new com.apollographql.apollo3.api.t_2.a_2("conversationsVisitorMessages", ConversationsVisitorMessagesType.ConversationsVisitorMessagesTypeProvider.getType());
    // Two keys go into the conversationsVisitorMessagesInput argument, each naming a variable of
    // the same name.
    Map input = MapsKt.W(TuplesKt.to("targetingRuleId", new b0_2("targetingRuleId")),
        TuplesKt.to("language", new b0_2("language")));
    visitorSelections = CollectionsKt.k((visitorMessagesField.b(CollectionsKt.k(new com.apollographql.apollo3.api.r_2.a_2("conversationsVisitorMessagesInput", input).a()))).g(conversationSelections).c());
    selections = visitorSelections;
  }
  
  @NonNull
  public static List getSelections() {
    return selections;
  }
}
