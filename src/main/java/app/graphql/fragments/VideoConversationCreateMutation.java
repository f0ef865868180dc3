/*
 * Describes starting a video conversation. The root list holds two fields. conversationCreate
 * takes an input object whose targetingRuleId and language come from variables, while channel is
 * fixed to VIDEO; it selects the conversation's non-null id. visitorVideoToken takes no arguments
 * and selects its own non-null visitorVideoToken string. The static block builds the three inner
 * lists first, then combines both root fields into operations.
 */
package app.graphql.fragments;

import app.graphql.ConversationCreatePayloadType.ConversationCreatePayloadTypeAccessor;
import app.graphql.ConversationType.ConversationTypeProvider;
import app.graphql.StringType;
import app.graphql.UuidType.UuidTypeProvider;
import app.graphql.VisitorVideoTokenPayloadType.VisitorVideoTokenPayloadTypeProvider;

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
 * Compiled selections of the conversationCreate field for the VIDEO channel, together with
 * the visitorVideoToken field.
 */
public final class VideoConversationCreateMutation {
  /**
   * Unlike the other fragments here, this root list has two fields: conversationCreate first,
   * visitorVideoToken second.
   */
  @NonNull
  public static final List<CompiledSelection> operations;

  /**
   * Returns operations as a raw List, so elements need a cast.
   */
  @NonNull
  public static List getOperations() {
    return operations;
  }

  static {
    // Same id selection as in the chat variant.
    List<CompiledSelection> ConversationType1 = CollectionsKt.listOf(new CompiledField.Builder("id", new CompiledNotNullType(UuidTypeProvider.getType())).build());
    List<CompiledSelection> ConversationCreatePayloadType2 = CollectionsKt.listOf(new CompiledField.Builder("conversation", ConversationTypeProvider.getType()).selections(ConversationType1).build());
    // The leaf field has the same name as its parent field, visitorVideoToken.
    List<CompiledSelection> VisitorVideoTokenPayloadType3 = CollectionsKt.listOf(new CompiledField.Builder("visitorVideoToken", new CompiledNotNullType(StringType.getStringType())).build());
    // VIDEO is a literal string, not a CompiledVariable, so the channel cannot be changed through
    // variables. The second root field follows conversationCreate in the same listOf call.
    operations = CollectionsKt.listOf(new CompiledField.Builder("conversationCreate", ConversationCreatePayloadTypeAccessor.getType()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder("input", MapsKt.mapOf(TuplesKt.to("targetingRuleId", new CompiledVariable("targetingRuleId")), TuplesKt.to("channel", "VIDEO"), TuplesKt.to("language", new CompiledVariable("language")))).build())).selections(ConversationCreatePayloadType2).build(), new CompiledField.Builder("visitorVideoToken", VisitorVideoTokenPayloadTypeProvider.getType()).selections(VisitorVideoTokenPayloadType3).build());
  }
}
