/*
 * Describes a query for a visitor video token. visitorVideoToken takes no arguments and selects a
 * nested, non-null visitorVideoToken string. VideoConversationCreateMutation also selects this
 * field as its second root field.
 */
package app.graphql.fragments;

import app.graphql.StringType;
import app.graphql.VisitorVideoTokenPayloadType.VisitorVideoTokenPayloadTypeProvider;

import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;

import java.util.List;

import kotlin.collections.CollectionsKt;

import androidx.annotation.NonNull;

/**
 * Compiled selections of the visitorVideoToken field.
 */
public final class VisitorVideoTokenQuery {
  /**
   * Single-field root list, built once at class initialization.
   */
  @NonNull
  public static final List<CompiledSelection> operations;

  /**
   * Returns operations as a raw List.
   */
  @NonNull
  public static List getOperations() {
    return operations;
  }

  static {
    List<CompiledSelection> VisitorVideoTokenPayloadType1 = CollectionsKt.listOf(new CompiledField.Builder("visitorVideoToken", new CompiledNotNullType(StringType.getStringType())).build());
    // The outer field and the inner string share the name visitorVideoToken. The outer one is
    // nullable and the inner one is not.
    operations = CollectionsKt.listOf(new CompiledField.Builder("visitorVideoToken", VisitorVideoTokenPayloadTypeProvider.getType()).selections(VisitorVideoTokenPayloadType1).build());
  }
}
