/*
 * Describes a visitor sign-in from a customer user id. visitorAuthenticateFromCustomerUserId takes
 * one input object: projectId and userId come from variables of the same names, and currentVuid
 * comes from the vuid variable. From the payload it selects visitorSessionToken and its
 * accessToken, both non-null. The lists are built innermost first so that each can be nested into
 * its parent.
 */
package app.graphql.fragments;

import app.graphql.StringType;
import app.graphql.VisitorAuthenticateFromCustomerUserIdPayloadType.VisitorAuthenticateFromCustomerUserIdPayloadTypeAccessor;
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
 * Compiled selections of the visitorAuthenticateFromCustomerUserId field.
 */
public final class CustomerUserIdAuthMutation {
  /**
   * Single-field root list, assigned once when the class is initialized.
   */
  @NonNull
  public static final List<CompiledSelection> operations;

  /**
   * Returns operations itself, as a raw List.
   */
  @NonNull
  public static List getOperations() {
    return operations;
  }

  static {
    // Same accessToken selection as the anonymous and credentials sign-ins.
    List<CompiledSelection> VisitorSessionTokenType1 = CollectionsKt.listOf(new CompiledField.Builder("accessToken", new CompiledNotNullType(StringType.getStringType())).build());
    List<CompiledSelection> VisitorAuthenticateFromCustomerUserIdPayloadType2 = CollectionsKt.listOf(new CompiledField.Builder("visitorSessionToken", new CompiledNotNullType(VisitorSessionTokenTypeProvider.getType())).selections(VisitorSessionTokenType1).build());
    // The key currentVuid maps to the vuid variable, so a variable map keyed currentVuid would not
    // fill it. The payload type comes from an Accessor, while the session token type comes from a
    // Provider.
    operations = CollectionsKt.listOf(new CompiledField.Builder("visitorAuthenticateFromCustomerUserId", VisitorAuthenticateFromCustomerUserIdPayloadTypeAccessor.getType()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder("input", MapsKt.mapOf(TuplesKt.to("projectId", new CompiledVariable("projectId")), TuplesKt.to("userId", new CompiledVariable("userId")), TuplesKt.to("currentVuid", new CompiledVariable("vuid")))).build())).selections(VisitorAuthenticateFromCustomerUserIdPayloadType2).build());
  }
}
