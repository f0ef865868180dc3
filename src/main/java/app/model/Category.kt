/*
 * Holds one category node; nested child categories let instances form a tree.
 */
package app.model

data class Category(
    val id: String,
    val label: String,
    val imageUrl: String,
    val depth: Int,
    val autoCompleteLabel: String,
    val color: Int,
    val subcategoryList: List<Category> = emptyList()
)
