/*
 * Describes the creation of a chat conversation. The root field conversationCreate gets one input
 * object: targetingRuleId and language come from variables of the same names, while channel is
 * fixed to CHAT. From the payload, only the conversation's non-null id is selected. Lists are
 * built innermost first so that each can be nested into the next.
 */
package app.graphql.fragments;

import app.graphql.ConversationCreatePayloadType.ConversationCreatePayloadTypeAccessor;
import app.graphql.ConversationType.ConversationTypeProvider;
import app.graphql.UuidType.UuidTypeProvider;

import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;

import java.util.List;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import androidx.annotation.NonNull;

/**
 * Compiled selections of the conversationCreate field for the CHAT channel.
 */
public final class ChatConversationCreateMutation {
  /**
   * Single-field root list, assigned once in the static block and shared by all callers.
   */
  @NonNull
  public static final List<CompiledSelection> operations;

  /**
   * Same list as operations, returned raw-typed, so elements need a cast to CompiledSelection.
   */
  @NonNull
  public static List getOperations() {
    return operations;
  }

  static {
    List<CompiledSelection> ConversationType1 = CollectionsKt.listOf(new CompiledField.Builder("id", new CompiledNotNullType(UuidTypeProvider.getType())).build());
    // conversation is not wrapped in CompiledNotNullType, so it may be null even though its id,
    // when present, is not.
    List<CompiledSelection> ConversationCreatePayloadType2 = CollectionsKt.listOf(new CompiledField.Builder("conversation", ConversationTypeProvider.getType()).selections(ConversationType1).build());
    // CHAT is a plain string in the map, not a CompiledVariable, so no variable can change the
    // channel. VideoConversationCreateMutation puts VIDEO in the same slot.
    operations = CollectionsKt.listOf(new CompiledField.Builder("conversationCreate", ConversationCreatePayloadTypeAccessor.getType()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder("input", MapsKt.mapOf(TuplesKt.to("targetingRuleId", new CompiledVariable("targetingRuleId")), TuplesKt.to("channel", "CHAT"), TuplesKt.to("language", new CompiledVariable("language")))).build())).selections(ConversationCreatePayloadType2).build());
  }
}
