/*
 * Builds a one-entry selection list holding only a non-null __typename field, created once and
 * returned as the same instance by getSelections().
 */
package app.graphql.selections;

import androidx.annotation.NonNull;

import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;

import java.util.List;

import kotlin.collections.CollectionsKt;

import app.graphql.StringType;

public final class TypenameOnlyFragmentSelections {
  @NonNull
  private static final List<CompiledSelection> selections;

  static {
    int stringFlags = StringType.VERSION;
    CompiledNotNullType typenameType = new CompiledNotNullType(StringType.getStringType());
    // With no other fields, a selection using this list reads nothing but the object's concrete
    // type name.
    selections = CollectionsKt.listOf(new CompiledField.Builder("__typename", typenameType).build());
  }

  @NonNull
  public static List getSelections() {
    return selections;
  }
}
