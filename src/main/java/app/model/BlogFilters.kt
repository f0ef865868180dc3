package app.model

// Data class used to filter blog articles using various filters
data class BlogFilters(val id: Int, val name: String, var isSelected: Boolean = false) {

    // Returns the id of the filter
    fun getFilterId() : Int {
       return id
    }

    // Returns the name of the filter
    fun getFilterName() : String {
        return name
    }

    // Flag used to check whether the filter is selected
    fun isFilterSelected() : Boolean {
        // isSelected is mutable and part of equals/hashCode, so toggling it changes equality.
        return isSelected
    }
}
