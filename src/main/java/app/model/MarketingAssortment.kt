package app.model

/**
 * Two assortments are equal only when both id and label match.
 */
data class MarketingAssortment(val id : Int, val label : String) {

    // Returns the id of the assortment
    fun getAssortmentId() : Int {
        return id
    }

    // Returns the label of the assortment
    fun getAssortmentLabel() : String {
        return label
    }
}
