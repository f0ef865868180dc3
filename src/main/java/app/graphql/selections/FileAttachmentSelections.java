/*
 * Builds, once, the three non-null leaf fields read for a file attachment and shares them through
 * getSelections(). AttachmentTypeSelections uses the list for its FileAttachment fragment, and
 * FileBundleAttachmentSelections reuses the same list for every element of a bundle's attachments.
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

public final class FileAttachmentSelections {
  @NonNull
  private static final List<CompiledSelection> selections;

  static {
    // Every entry is a scalar leaf with no nested selections, so the array holds exactly three
    // fields.
    CompiledField[] fields = new CompiledField[3];
    int stringFlags = StringType.VERSION;
    CompiledNotNullType fileNameType = new CompiledNotNullType(StringType.getStringType());
    fields[0] = new CompiledField.Builder("fileName", fileNameType).build();
    CompiledNotNullType mimeTypeType = new CompiledNotNullType(StringType.getStringType());
    fields[1] = new CompiledField.Builder("mimeType", mimeTypeType).build();
    int uriFlags = UriType.version;
    // url is typed with the UriType custom scalar instead of a plain string, so it is read as that
    // scalar.
    CompiledNotNullType urlType = new CompiledNotNullType(UriType.getType());
    fields[2] = new CompiledField.Builder("url", urlType).build();
    selections = CollectionsKt.listOf(fields);
  }

  @NonNull
  public static List getSelections() {
    return selections;
  }
}
