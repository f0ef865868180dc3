/*
 * Builds, once at class load, a compiled selection set with one required field, productOffers.
 * Each offer selects __typename plus a ProductOfferAttachment fragment whose fields come from
 * ProductOfferAttachmentSelections. The inner list is built first because the outer field embeds
 * it.
 */
package app.graphql.selections;

import app.graphql.ProductOfferAttachmentType;
import app.graphql.StringType;

import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledListType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ProductOffersSelections {

    @org.jetbrains.annotations.NotNull
    private static final List<CompiledSelection> selections;

    @org.jetbrains.annotations.NotNull
    public static List getSelections() {
        return selections;
    }

    static {
        CompiledSelection[] productOfferSelections = new CompiledSelection[2];
        CompiledNotNullType typenameType = new CompiledNotNullType(StringType.Companion.getStringType());
        // __typename lets each offer be matched against the ProductOfferAttachment type condition.
        productOfferSelections[0] = new CompiledField.Builder("__typename", typenameType).build();
        List<String> possibleTypes = CollectionsKt.listOf("ProductOfferAttachment");
        productOfferSelections[1] = new CompiledFragment.Builder("ProductOfferAttachment", possibleTypes)
                .selections(ProductOfferAttachmentSelections.getSelections()).build();
        List<CompiledSelection> productOfferFields = CollectionsKt.listOf(productOfferSelections);
        // Non-null list of non-null offers: the list must be present and no entry may be null,
        // though it may be empty.
        CompiledNotNullType productOffersType = new CompiledNotNullType(new CompiledListType(new CompiledNotNullType(ProductOfferAttachmentType.ProductOfferAttachmentTypeAccessor.getType())));
        selections = CollectionsKt.listOf(new CompiledField.Builder("productOffers", productOffersType)
                .selections(productOfferFields).build());
    }
}
