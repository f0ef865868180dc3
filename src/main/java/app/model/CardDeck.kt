/*
 * Pairs a title with StoreInsertCard entries, printed under a StoreInsert prefix.
 */
package app.model

data class CardDeck(
    val title: String,
    val cards: List<StoreInsertCard>
) {
    override fun toString(): String {
        return "StoreInsert(title=$title, cards=$cards)"
    }
}
