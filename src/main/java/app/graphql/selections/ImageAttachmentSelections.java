/*
 * Builds the leaf fields for an image attachment: fileName and mimeType as non-null strings and
 * url as a non-null UriType value. The names, types and order match FileAttachmentSelections, but
 * this list is a separate object. AttachmentTypeSelections uses it for its ImageAttachment
 * fragment.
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

public final class ImageAttachmentSelections {
  @NonNull
  private static final List<CompiledSelection> selections;

  static {
    // Three scalar leaves with no sub-selections; the slot order is the order the fields appear.
    CompiledField[] fields = new CompiledField[3];
    int stringFlags = StringType.VERSION;
    CompiledNotNullType fileNameType = new CompiledNotNullType(StringType.getStringType());
    fields[0] = new CompiledField.Builder("fileName", fileNameType).build();
    CompiledNotNullType mimeTypeType = new CompiledNotNullType(StringType.getStringType());
    fields[1] = new CompiledField.Builder("mimeType", mimeTypeType).build();
    int uriFlags = UriType.version;
    // url uses UriType, the same scalar the file attachment list uses for its url.
    CompiledNotNullType urlType = new CompiledNotNullType(UriType.getType());
    fields[2] = new CompiledField.Builder("url", urlType).build();
    selections = CollectionsKt.listOf(fields);
  }

  @NonNull
  public static List getSelections() {
    return selections;
  }
}
