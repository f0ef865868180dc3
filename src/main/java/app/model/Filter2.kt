/*
 * Groups optional filter items under an id and label; toString prints "Filter(".
 */
package app.model

data class Filter2(val idGroup: String, val label: String, val filterItems: List<FilterItem>?) {
    override fun toString(): String = "Filter(idGroup=$idGroup, label=$label, filterItems=$filterItems)"
}
