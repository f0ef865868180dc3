/*
 * Holds one condition of a super bundle, with beginAt and endAt kept as unparsed strings.
 */
package app.model

data class SuperBundleConditions(
    val id: Int,
    val superBundleId: Int,
    val label: String,
    val code: String,
    val beginAt: String,
    val endAt: String,
    val discount: Double,
    val triggerType: String,
    val triggerValue: Int,
)
