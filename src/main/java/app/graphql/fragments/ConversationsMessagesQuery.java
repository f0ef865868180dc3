/*
 * Describes a query for the visitor's ongoing conversation. conversationsVisitorMessages takes no
 * arguments and selects ongoingConversation, which reads __typename, id and channel. The static
 * block builds the inner list first, then the root list that operations and getOperations expose.
 */
package app.graphql.fragments;

import app.graphql.ConversationType.ConversationTypeProvider;
import app.graphql.ConversationsVisitorMessagesType.ConversationsVisitorMessagesTypeProvider;
import app.graphql.StringType;
import app.graphql.UuidType.UuidTypeProvider;

import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;

import java.util.List;

import kotlin.collections.CollectionsKt;

import androidx.annotation.NonNull;

/**
 * Compiled selections of the conversationsVisitorMessages field.
 */
public final class ConversationsMessagesQuery {
  /**
   * Single-field root list, built once at class initialization.
   */
  @NonNull
  public static final List<CompiledSelection> operations;

  /**
   * Returns operations unchanged, as a raw List.
   */
  @NonNull
  public static List getOperations() {
    return operations;
  }

  static {
    // All three leaf fields are non-null. __typename names the concrete type of the returned
    // object.
    List<CompiledSelection> ConversationType1 = CollectionsKt.listOf(new CompiledField.Builder("__typename", new CompiledNotNullType(StringType.getStringType())).build(), new CompiledField.Builder("id", new CompiledNotNullType(UuidTypeProvider.getType())).build(), new CompiledField.Builder("channel", new CompiledNotNullType(StringType.getStringType())).build());
    // ongoingConversation is nullable, so a visitor without one gets null here.
    List<CompiledSelection> ConversationsVisitorMessagesType2 = CollectionsKt.listOf(new CompiledField.Builder("ongoingConversation", ConversationTypeProvider.getType()).selections(ConversationType1).build());
    operations = CollectionsKt.listOf(new CompiledField.Builder("conversationsVisitorMessages", ConversationsVisitorMessagesTypeProvider.getType()).selections(ConversationsVisitorMessagesType2).build());
  }
}
