/*
 * Carries one job domain's display data, depth and its category list.
 */
package app.model

data class JobDomain(
    val id: String, val label: String, val depth: Int, val labelKey: String, val color: Int,
    val image: String?, val categoryList: List<Category>)
