/*
 * Builds a one-entry selection list holding only a non-null __typename field, once at class
 * initialization. Its content matches TypenameOnlyFragmentSelections, but it is a separate list
 * instance.
 */
package app.graphql.selections;

import androidx.annotation.NonNull;

import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;

import java.util.List;

import kotlin.collections.CollectionsKt;

import app.graphql.StringType;

public final class TypenameOnlySelections {
  @NonNull
  private static final List<CompiledSelection> selections;

  static {
    int stringFlags = StringType.VERSION;
    CompiledNotNullType typenameType = new CompiledNotNullType(StringType.getStringType());
    // The single __typename entry is enough to tell which concrete type an object is, without
    // reading any of its data.
    selections = CollectionsKt.listOf(new CompiledField.Builder("__typename", typenameType).build());
  }

  @NonNull
  public static List getSelections() {
    return selections;
  }
}
