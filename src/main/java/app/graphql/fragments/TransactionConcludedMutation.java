/*
 * Describes reporting a concluded transaction. sdkTransactionConcludedRegister takes a single
 * argument, input, whose whole value is the input variable, and selects the non-null
 * externalTransactionId of the result.
 */
package app.graphql.fragments;

import app.graphql.SdkRegisterTransactionConcludedType.SdkRegisterTransactionConcludedTypeProvider;
import app.graphql.StringType;

import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;

import java.util.List;

import kotlin.collections.CollectionsKt;

import androidx.annotation.NonNull;

/**
 * Compiled selections of the sdkTransactionConcludedRegister field.
 */
public final class TransactionConcludedMutation {
  /**
   * Single-field root list, assigned once at class initialization.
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
    List<CompiledSelection> SdkRegisterTransactionConcludedType1 = CollectionsKt.listOf(new CompiledField.Builder("externalTransactionId", new CompiledNotNullType(StringType.getStringType())).build());
    // Unlike the sign-in mutations, the input is not assembled field by field here. The caller
    // supplies the entire input object as one variable.
    operations = CollectionsKt.listOf(new CompiledField.Builder("sdkTransactionConcludedRegister", SdkRegisterTransactionConcludedTypeProvider.getType()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder("input", new CompiledVariable("input")).build())).selections(SdkRegisterTransactionConcludedType1).build());
  }
}
