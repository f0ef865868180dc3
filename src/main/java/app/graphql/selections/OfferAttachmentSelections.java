/*
 * Builds four non-null leaf fields for an offer attachment: a title, an image address, a link
 * address and a description. AttachmentTypeSelections uses the list for its OfferAttachment
 * fragment. Two different custom scalars type the two addresses.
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
import app.graphql.UrlType;

public final class OfferAttachmentSelections {
  @NonNull
  private static final List<CompiledSelection> selections;

  static {
    // Four scalar slots, filled in the order they appear in the final list.
    CompiledField[] fields = new CompiledField[4];
    int stringFlags = StringType.VERSION;
    CompiledNotNullType titleType = new CompiledNotNullType(StringType.getStringType());
    fields[0] = new CompiledField.Builder("title", titleType).build();
    int urlFlags = UrlType.version;
    // imageUrl uses UrlType while url below uses UriType; they are different custom scalars, and
    // each field is read as its own type.
    CompiledNotNullType imageUrlType = new CompiledNotNullType(UrlType.getType());
    fields[1] = new CompiledField.Builder("imageUrl", imageUrlType).build();
    int uriFlags = UriType.version;
    CompiledNotNullType urlType = new CompiledNotNullType(UriType.getType());
    fields[2] = new CompiledField.Builder("url", urlType).build();
    CompiledNotNullType descriptionType = new CompiledNotNullType(StringType.getStringType());
    // description is non-null like the other three, so every field in this list is required.
    fields[3] = new CompiledField.Builder("description", descriptionType).build();
    selections = CollectionsKt.listOf(fields);
  }

  @NonNull
  public static List getSelections() {
    return selections;
  }
}
