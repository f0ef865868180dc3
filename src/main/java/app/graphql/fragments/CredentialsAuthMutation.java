/*
 * Describes a visitor sign-in from credentials. visitorAuthenticateFromCredentials takes one input
 * object with three entries: projectId from the projectId variable, credentials from the jwe
 * variable, and currentVuid from the vuid variable. From the payload it selects the non-null
 * visitorSessionToken and its accessToken. The nested lists are built innermost first, and the
 * root list is exposed through operations and getOperations.
 */
package app.graphql.fragments;

import app.graphql.StringType;
import app.graphql.VisitorAuthenticateFromCredentialsPayloadType.VisitorAuthenticateFromCredentialsPayloadTypeProvider;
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
 * Compiled selections of the visitorAuthenticateFromCredentials field; the credentials
 * argument is taken from the "jwe" variable.
 */
public final class CredentialsAuthMutation {
  /**
   * Single-field root list, assigned once in the static initializer and shared by every caller.
   */
  @NonNull
  public static final List<CompiledSelection> operations;

  /**
   * Returns the same list as operations, raw-typed, so callers cast elements to CompiledSelection.
   */
  @NonNull
  public static List getOperations() {
    return operations;
  }

  static {
    // Built before the payload list because the next line nests it.
    List<CompiledSelection> VisitorSessionTokenType1 = CollectionsKt.listOf(new CompiledField.Builder("accessToken", new CompiledNotNullType(StringType.getStringType())).build());
    List<CompiledSelection> VisitorAuthenticateFromCredentialsPayloadType2 = CollectionsKt.listOf(new CompiledField.Builder("visitorSessionToken", new CompiledNotNullType(VisitorSessionTokenTypeProvider.getType())).selections(VisitorSessionTokenType1).build());
    // Two argument keys differ from their variable names. credentials reads the jwe variable, and
    // currentVuid reads vuid, so callers must supply jwe and vuid, not credentials or currentVuid.
    operations = CollectionsKt.listOf(new CompiledField.Builder("visitorAuthenticateFromCredentials", VisitorAuthenticateFromCredentialsPayloadTypeProvider.getType()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder("input", MapsKt.mapOf(TuplesKt.to("projectId", new CompiledVariable("projectId")), TuplesKt.to("credentials", new CompiledVariable("jwe")), TuplesKt.to("currentVuid", new CompiledVariable("vuid")))).build())).selections(VisitorAuthenticateFromCredentialsPayloadType2).build());
  }
}
