/*
 * Pairs an activity domain's API key with its display label.
 */
package ui.viewmodel

data class ActivityDomainViewModel(
    val apiKey: String,
    val label: String
)
