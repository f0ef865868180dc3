/*
 * Builds two non-null leaf fields for a link attachment, a UriType url and a string title, once at
 * class initialization. AttachmentTypeSelections uses the list for its LinkAttachment fragment.
 */
package app.graphql.selections;

import androidx.annotation.NonNull;

import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;

import java.util.List;

import kotlin.collections.CollectionsKt;

import app.graphql.StringType;
import app.graphql.UriType;

public final class LinkAttachmentSelections {
  @NonNull
  private static final List<CompiledSelection> selections;

  static {
    // Here url takes slot 0, ahead of title, whereas the file and image lists put url last; the
    // slot index decides position.
    CompiledField[] fields = new CompiledField[2];
    int uriFlags = UriType.version;
    CompiledNotNullType urlType = new CompiledNotNullType(UriType.getType());
    fields[0] = new CompiledField.Builder("url", urlType).build();
    int stringFlags = StringType.VERSION;
    // title is a plain non-null string with no sub-selection.
    CompiledNotNullType titleType = new CompiledNotNullType(StringType.getStringType());
    fields[1] = new CompiledField.Builder("title", titleType).build();
    selections = CollectionsKt.listOf(fields);
  }

  @NonNull
  public static List getSelections() {
    return selections;
  }
}
