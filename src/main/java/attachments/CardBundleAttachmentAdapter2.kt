/*
 * Reads and writes a card bundle attachment made of an optional title, a required action type enum
 * and a required list of cards. Fields may arrive in any order. Each card is parsed by
 * CardBundleAttachmentAdapter in buffered mode.
 */
package attachments

import graphql.adapter.ChoiceEnumAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import app.graphql.CardBundleAttachmentActionType

public object CardBundleAttachmentAdapter2 : Adapter<CardBundleAttachment> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CardBundleAttachment {
        var optionalTitle: String? = null
        var actionType: CardBundleAttachmentActionType? = null
        var cards: kotlin.collections.List<CardBundleAttachment.Card>? = null

        while (true) {
            // selectName returns the field's index in RESPONSE_NAMES, so the branch numbers must
            // follow that list's order. Any other result ends the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> optionalTitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> actionType = ChoiceEnumAdapter.readEnum(reader, customScalarAdapters)
                // obj(true) buffers each card object so its adapter can rewind within it. There is
                // no nullable() wrapper, so both the list and its entries are treated as non-null.
                2 -> cards = CardBundleAttachmentAdapter.obj(true).list()
                    .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing optionalTitle stays null, while a missing actionType or cards throws
        // NullPointerException at !!.
        return CardBundleAttachment(
            optionalTitle = optionalTitle,
            actionType = actionType!!,
            cards = cards!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CardBundleAttachment) {
        writer.name("optionalTitle")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.optionalTitle)
        writer.name("actionType")
        ChoiceEnumAdapter.writeEnum(writer, customScalarAdapters, value.actionType)
        writer.name("cards")
        CardBundleAttachmentAdapter.obj(true).list()
            .toJson(writer, customScalarAdapters, value.cards)
    }

    private val RESPONSE_NAMES: List<String> = listOf("optionalTitle", "actionType", "cards")
}
