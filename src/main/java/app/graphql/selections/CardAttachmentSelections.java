/*
 * Builds, once at class load, the compiled selection set for a card bundle: an optional title, a
 * required action type and a required list of cards. Each card selects __typename plus a
 * CardAttachment fragment whose fields are reused from ConversationMessageAttachmentSelections.
 * The inner card selections are built first because the cards field embeds them.
 */
package app.graphql.selections;

import app.graphql.CardAttachmentType;
import app.graphql.CardBundleAttachmentActionType;
import app.graphql.StringType;

import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CustomScalarType;
import com.apollographql.apollo3.api.CompiledListType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class CardAttachmentSelections {

    @org.jetbrains.annotations.NotNull
    private static final List<CompiledSelection> selections;

    @org.jetbrains.annotations.NotNull
    public static List getSelections() {
        return selections;
    }

    static {
        CompiledSelection[] cardSelections = new CompiledSelection[2];
        CompiledNotNullType typenameType = new CompiledNotNullType(StringType.Companion.getStringType());
        // __typename lets the parser decide whether the CardAttachment fragment applies to each
        // card element.
        cardSelections[0] = new CompiledField.Builder("__typename", typenameType).build();
        List<String> cardTypes = CollectionsKt.listOf("CardAttachment");
        cardSelections[1] = new CompiledFragment.Builder("CardAttachment", cardTypes)
                .selections(ConversationMessageAttachmentSelections.getSelections()).build();
        List<CompiledSelection> cardFields = CollectionsKt.listOf(cardSelections);

        CompiledField[] fields = new CompiledField[3];
        CustomScalarType titleType = StringType.Companion.getStringType();
        // title is nullable here, and its value appears under the key optionalTitle in the
        // response.
        fields[0] = new CompiledField.Builder("title", titleType).alias("optionalTitle").build();
        CompiledNotNullType actionType = new CompiledNotNullType(CardBundleAttachmentActionType.Companion.getType());
        fields[1] = new CompiledField.Builder("actionType", actionType).build();
        // Non-null list of non-null elements: neither the cards list nor any entry in it may be
        // null.
        CompiledNotNullType cardsType = new CompiledNotNullType(new CompiledListType(new CompiledNotNullType(CardAttachmentType.CardAttachmentTypeProvider.getType())));
        // Each element of cards is read with the two inner selections built above.
        fields[2] = new CompiledField.Builder("cards", cardsType).selections(cardFields).build();
        selections = CollectionsKt.listOf(fields);
    }
}
