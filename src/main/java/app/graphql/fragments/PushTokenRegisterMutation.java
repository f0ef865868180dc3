/*
 * Describes registering a push token. sdkMobilePushTokenRegister takes three top-level arguments,
 * devicePlatform, mode and pushToken, filled from the platform, mode and pushToken variables. It
 * selects appId, externalId and pushToken from the result. The static block builds the leaf list
 * first and then the single root field exposed by operations.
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
 * Compiled selections of the sdkMobilePushTokenRegister field; externalId is nullable.
 */
public final class PushTokenRegisterMutation {
  /**
   * Single-field root list, built once and shared.
   */
  @NonNull
  public static final List<CompiledSelection> operations;

  /**
   * Returns the same list as operations, raw-typed.
   */
  @NonNull
  public static List getOperations() {
    return operations;
  }

  static {
    // appId and pushToken are wrapped in CompiledNotNullType, but externalId is not, so only
    // externalId may come back null.
    List<CompiledSelection> MobilePushTokenType1 = CollectionsKt.listOf(new CompiledField.Builder("appId", new CompiledNotNullType(StringType.getStringType())).build(), new CompiledField.Builder("externalId", StringType.getStringType()).build(), new CompiledField.Builder("pushToken", new CompiledNotNullType(StringType.getStringType())).build());
    // Only devicePlatform takes a differently named variable, platform. mode and pushToken use
    // their own names.
    operations = CollectionsKt.listOf(new CompiledField.Builder("sdkMobilePushTokenRegister", MobilePushTokenTypeProvider.getType()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder("devicePlatform", new CompiledVariable("platform")).build(), new CompiledArgument.Builder("mode", new CompiledVariable("mode")).build(), new CompiledArgument.Builder("pushToken", new CompiledVariable("pushToken")).build())).selections(MobilePushTokenType1).build());
  }
}
