/*
 * Builds six leaf fields for a product attachment and shares them with AttachmentTypeSelections'
 * ProductAttachment fragment. Five fields are non-null and one is nullable. Their scalar types
 * come from four holders: StringType, UriType, UrlType and BooleanScalar.
 */
package app.graphql.selections;

import androidx.annotation.NonNull;

import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CustomScalarType;

import java.util.List;

import kotlin.collections.CollectionsKt;

import app.graphql.BooleanScalar;
import app.graphql.StringType;
import app.graphql.UriType;
import app.graphql.UrlType;

public final class ProductAttachmentSelections {
  @NonNull
  private static final List<CompiledSelection> selections;

  static {
    // Six scalar slots and no nested selections; the slot index sets each field's position.
    CompiledField[] fields = new CompiledField[6];
    int stringFlags = StringType.VERSION;
    CompiledNotNullType titleType = new CompiledNotNullType(StringType.getStringType());
    fields[0] = new CompiledField.Builder("title", titleType).build();
    int uriFlags = UriType.version;
    CompiledNotNullType productUrlType = new CompiledNotNullType(UriType.getType());
    fields[1] = new CompiledField.Builder("productUrl", productUrlType).build();
    int booleanFlags = BooleanScalar.version;
    // isAvailable is a non-null BooleanScalar, so the response must carry a boolean value, not
    // null.
    CompiledNotNullType isAvailableType = new CompiledNotNullType(BooleanScalar.getType());
    fields[2] = new CompiledField.Builder("isAvailable", isAvailableType).build();
    int urlFlags = UrlType.version;
    // imageUrl uses UrlType while productUrl above uses UriType, the same split as in
    // OfferAttachmentSelections.
    CompiledNotNullType imageUrlType = new CompiledNotNullType(UrlType.getType());
    fields[3] = new CompiledField.Builder("imageUrl", imageUrlType).build();
    CompiledNotNullType priceTextType = new CompiledNotNullType(StringType.getStringType());
    fields[4] = new CompiledField.Builder("priceText", priceTextType).build();
    // promotionPriceText is the only field here not wrapped in CompiledNotNullType, which is why
    // its type variable is a bare CustomScalarType and a null value is accepted.
    CustomScalarType promotionPriceTextType = StringType.getStringType();
    fields[5] = new CompiledField.Builder("promotionPriceText", promotionPriceTextType).build();
    selections = CollectionsKt.listOf(fields);
  }

  @NonNull
  public static List getSelections() {
    return selections;
  }
}
