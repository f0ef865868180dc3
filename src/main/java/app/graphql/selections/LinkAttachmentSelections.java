package app.graphql.selections;

import androidx.annotation.NonNull;

import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.v_2;

import java.util.List;

import kotlin.collections.CollectionsKt;

import app.graphql.StringType;
import app.graphql.UriType;

/**
 * url comes first, then title, and both are declared CompiledNotNullType. The list keeps the order
 * in which the fields are assigned.
 */
public final class LinkAttachmentSelections {
  @NonNull
  private static final List<CompiledSelection> selections;

  static {
    // The array size matches the two slots; an unfilled slot would leave null in the list.
    CompiledField[] fields = new CompiledField[2];
    int uriFlags = UriType.flags;
    CompiledNotNullType urlType = v_2.b(UriType.Companion.getType());
    fields[0] = new CompiledField.Builder("url", urlType).build();
    int stringFlags = StringType.flags;
    CompiledNotNullType titleType = v_2.b(StringType.Companion.getType());
    fields[1] = new CompiledField.Builder("title", titleType).build();
    selections = CollectionsKt.listOf(fields);
  }

  @NonNull
  public static List getSelections() {
    return selections;
  }
}
