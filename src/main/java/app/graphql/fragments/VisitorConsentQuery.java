/*
 * Describes a query for the visitor's consent. sdkVisitorConsent takes no arguments and selects
 * the non-null boolean consent.
 */
package app.graphql.fragments;

import app.graphql.BooleanScalar.BooleanScalarAccessor;
import app.graphql.SDKVisitorConsentType.SDKVisitorConsentTypeAccessor;

import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;

import java.util.List;

import kotlin.collections.CollectionsKt;

import androidx.annotation.NonNull;

/**
 * Compiled selections of the sdkVisitorConsent field.
 */
public final class VisitorConsentQuery {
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
    List<CompiledSelection> SDKVisitorConsentType1 = CollectionsKt.listOf(new CompiledField.Builder("consent", new CompiledNotNullType(BooleanScalarAccessor.getType())).build());
    // The root field is not wrapped in CompiledNotNullType, so it may be null even though consent
    // itself is non-null.
    operations = CollectionsKt.listOf(new CompiledField.Builder("sdkVisitorConsent", SDKVisitorConsentTypeAccessor.getType()).selections(SDKVisitorConsentType1).build());
  }
}
