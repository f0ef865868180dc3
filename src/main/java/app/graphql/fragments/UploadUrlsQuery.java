/*
 * Describes a request for upload URLs. sdkUploadUrls takes a contentType argument from the
 * variable of the same name and selects writeUrl and readUrl, both non-null strings.
 */
package app.graphql.fragments;

import app.graphql.SDKUploadUrlsType.SDKUploadUrlsTypeAccessor;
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
 * Compiled selections of the sdkUploadUrls field.
 */
public final class UploadUrlsQuery {
  /**
   * Single-field root list, built once in the static initializer.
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
    // Both URLs are non-null. The list is built before the root field that nests it.
    List<CompiledSelection> SDKUploadUrlsType1 = CollectionsKt.listOf(new CompiledField.Builder("writeUrl", new CompiledNotNullType(StringType.getStringType())).build(), new CompiledField.Builder("readUrl", new CompiledNotNullType(StringType.getStringType())).build());
    operations = CollectionsKt.listOf(new CompiledField.Builder("sdkUploadUrls", SDKUploadUrlsTypeAccessor.getType()).arguments(CollectionsKt.listOf(new CompiledArgument.Builder("contentType", new CompiledVariable("contentType")).build())).selections(SDKUploadUrlsType1).build());
  }
}
