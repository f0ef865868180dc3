/*
 * Builds the selection for a file bundle: one non-null attachments field whose elements read
 * __typename plus a FileAttachment fragment that reuses FileAttachmentSelections. The element
 * sub-list is assembled first because the field builder takes it as finished input. The list is
 * built once and returned unchanged by getSelections().
 */
package app.graphql.selections;

import androidx.annotation.NonNull;

import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledListType;

import java.util.List;

import kotlin.collections.CollectionsKt;

import app.graphql.FileAttachmentType;
import app.graphql.StringType;

public final class FileBundleAttachmentSelections {
  @NonNull
  private static final List<CompiledSelection> selections;

  static {
    CompiledSelection[] attachmentSelections = new CompiledSelection[2];
    int stringFlags = StringType.VERSION;
    CompiledNotNullType typenameType = new CompiledNotNullType(StringType.getStringType());
    attachmentSelections[0] = new CompiledField.Builder("__typename", typenameType).build();
    // The fragment's condition names only FileAttachment, so an element reporting any other
    // __typename gets just __typename.
    List possibleTypes = CollectionsKt.listOf("FileAttachment");
    attachmentSelections[1] = new CompiledFragment.Builder("FileAttachment", possibleTypes).selections(FileAttachmentSelections.getSelections()).build();
    List attachmentList = CollectionsKt.listOf(attachmentSelections);
    int fileAttachmentFlags = FileAttachmentType.version;
    // A non-null list of non-null FileAttachmentType items: an empty bundle is allowed, but a null
    // list or item is not.
    CompiledNotNullType attachmentsType = new CompiledNotNullType(new CompiledListType(new CompiledNotNullType(FileAttachmentType.getType())));
    // The resulting list has a single entry, the attachments field.
    selections = CollectionsKt.listOf(new CompiledField.Builder("attachments", attachmentsType).selections(attachmentList).build());
  }

  @NonNull
  public static List getSelections() {
    return selections;
  }
}
