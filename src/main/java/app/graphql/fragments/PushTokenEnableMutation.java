/*
 * Describes enabling a push token. sdkMobilePushTokenEnable takes devicePlatform from the platform
 * variable and pushToken from the pushToken variable, and selects only the non-null appId. Its
 * layout is the same as the disable mutation except for the root field name.
 */
package app.graphql.fragments;

import app.graphql.MobilePushTokenType.MobilePushTokenTypeProvider;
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
 * Compiled selections of the sdkMobilePushTokenEnable field.
 */
public final class PushTokenEnableMutation {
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
    List<CompiledSelection> MobilePushTokenType1 = CollectionsKt.listOf(new CompiledField.Builder("appId", new CompiledNotNullType(StringType.getStringType())).build());
    // devicePlatform is fed by the platform variable. Both arguments are top-level, not wrapped in
    // an input object.
    operations = CollectionsKt.listOf(new CompiledField.Builder("sdkMobilePushTokenEnable", MobilePushTokenTypeProvider.getType()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder("devicePlatform", new CompiledVariable("platform")).build(), new CompiledArgument.Builder("pushToken", new CompiledVariable("pushToken")).build())).selections(MobilePushTokenType1).build());
  }
}
