/*
 * Describes an anonymous visitor sign-in as Apollo compiled selections. The root field
 * visitorAuthenticateAnonymously takes one input object, built from the projectId and vuid
 * variables. From its payload it selects visitorSessionToken and, inside that, accessToken. The
 * static initializer builds the nested lists innermost first, and getOperations hands out the
 * finished root list.
 */
package app.graphql.fragments;

import app.graphql.StringType;
import app.graphql.VisitorAuthenticateAnonymouslyPayloadType.VisitorAuthenticateAnonymouslyPayloadTypeProvider;
import app.graphql.VisitorSessionTokenType.VisitorSessionTokenTypeProvider;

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
 * Compiled selections of the visitorAuthenticateAnonymously field.
 */
public final class AnonymousAuthMutation {
  /**
   * Root selection list with exactly one field. It is assigned once, when the class is
   * initialized, and every caller shares it.
   */
  @NonNull
  public static final List<CompiledSelection> operations;

  /**
   * Returns the same list object as operations, but raw-typed, so callers must cast elements to
   * CompiledSelection.
   */
  @NonNull
  public static List getOperations() {
    return operations;
  }

  static {
    // Built first because the next line nests it. CompiledNotNullType marks accessToken as
    // non-null in the schema.
    List<CompiledSelection> VisitorSessionTokenType1 = CollectionsKt.listOf(new CompiledField.Builder("accessToken", new CompiledNotNullType(StringType.getStringType())).build());
    List<CompiledSelection> VisitorAuthenticateAnonymouslyPayloadType2 = CollectionsKt.listOf(new CompiledField.Builder("visitorSessionToken", new CompiledNotNullType(VisitorSessionTokenTypeProvider.getType())).selections(VisitorSessionTokenType1).build());
    // The input map's values are CompiledVariable references to the projectId and vuid operation
    // variables, not literal strings. Here the argument keys happen to match the variable names.
    operations = CollectionsKt.listOf(new CompiledField.Builder("visitorAuthenticateAnonymously", VisitorAuthenticateAnonymouslyPayloadTypeProvider.getType()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder("input", MapsKt.mapOf(TuplesKt.to("projectId", new CompiledVariable("projectId")), TuplesKt.to("vuid", new CompiledVariable("vuid")))).build())).selections(VisitorAuthenticateAnonymouslyPayloadType2).build());
  }
}
