/*
 * Builds once, at class load, the compiled Apollo selection tree for a product offer. The
 * generated adapter uses it to know which response fields to read and which may be null.
 */
package app.graphql.selections;

import androidx.annotation.NonNull;

import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledListType;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;

import java.util.List;

import kotlin.collections.CollectionsKt;

import app.graphql.BooleanScalar;
import app.graphql.ConversationMessageAttachmentActionType;
import app.graphql.ConversationMessageAttachmentImageLinkType;
import app.graphql.StringType;

/**
 * The fields of one product offer, as attachments.ProductOfferAttachmentAdapter reads them: an
 * optional image link, title, prices, an optional description, availability and the actions.
 */
public final class ProductOfferAttachmentSelections {
  @NonNull
  private static final List<CompiledSelection> selections;

  static {
    // One non-null String type is reused for __typename, title and priceText, so all three are
    // required in the response. offerPriceText and description use the nullable String type.
    CompiledNotNullType typenameType = new CompiledNotNullType(StringType.getStringType());
    List<CompiledSelection> imageFields = CollectionsKt.listOf(
        new CompiledField.Builder("__typename", typenameType).build(),
        new CompiledFragment.Builder("ConversationMessageAttachmentImageLink",
            CollectionsKt.listOf("ConversationMessageAttachmentImageLink"))
            .selections(ImageLinkSelections.getSelections()).build());
    // The action fragment applies to both the link and the select action types, so either concrete
    // action reads the shared action selections.
    List<CompiledSelection> actionFields = CollectionsKt.listOf(
        new CompiledField.Builder("__typename", typenameType).build(),
        new CompiledFragment.Builder("ConversationMessageAttachmentAction",
            CollectionsKt.listOf("ConversationMessageAttachmentLinkAction", "ConversationMessageAttachmentSelectAction"))
            .selections(AttachmentActionSelections.getSelections()).build());
    // A non-null list of non-null actions: the list and each entry must be present, though the
    // list may be empty.
    CompiledNotNullType actionsType = new CompiledNotNullType(new CompiledListType(
        new CompiledNotNullType(ConversationMessageAttachmentActionType.getType())));
    // image uses the nullable image-link type. description is read under the alias
    // optionalDescription, which becomes its key in the response data.
    selections = CollectionsKt.listOf(
        new CompiledField.Builder("image", ConversationMessageAttachmentImageLinkType.getType())
            .selections(imageFields).build(),
        new CompiledField.Builder("title", typenameType).build(),
        new CompiledField.Builder("priceText", typenameType).build(),
        new CompiledField.Builder("offerPriceText", StringType.getStringType()).build(),
        new CompiledField.Builder("description", StringType.getStringType()).alias("optionalDescription").build(),
        new CompiledField.Builder("isAvailable", new CompiledNotNullType(BooleanScalar.getType())).build(),
        new CompiledField.Builder("actions", actionsType).selections(actionFields).build());
  }

  /**
   * Returns the same list built in the static block on every call, typed as a raw List.
   */
  @NonNull
  public static List getSelections() {
    return selections;
  }
}
