/*
 * Describes setting the visitor's consent. sdkVisitorConsentSet takes a consent argument from the
 * consent variable and selects back the non-null boolean consent of the result type, the same one
 * VisitorConsentQuery reads.
 */
package app.graphql.fragments;

import app.graphql.BooleanScalar.BooleanScalarAccessor;
import app.graphql.SDKVisitorConsentType.SDKVisitorConsentTypeAccessor;

import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;

import java.util.List;

import kotlin.collections.CollectionsKt;

import androidx.annotation.NonNull;

/**
 * Compiled selections of the sdkVisitorConsentSet field.
 */
public final class VisitorConsentSetMutation {
  /**
   * Single-field root list, assigned once in the static block.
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
    // Identical to the consent selection in VisitorConsentQuery.
    List<CompiledSelection> SDKVisitorConsentType1 = CollectionsKt.listOf(new CompiledField.Builder("consent", new CompiledNotNullType(BooleanScalarAccessor.getType())).build());
    // The argument and the selected field are both named consent. The argument takes its value
    // from the consent variable.
    operations = CollectionsKt.listOf(new CompiledField.Builder("sdkVisitorConsentSet", SDKVisitorConsentTypeAccessor.getType()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder("consent", new CompiledVariable("consent")).build())).selections(SDKVisitorConsentType1).build());
  }
}
