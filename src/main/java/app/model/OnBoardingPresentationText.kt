/*
 * Immutable title and description pair; equals and copy cover both fields.
 */
package app.model

data class OnBoardingPresentationText(val title: String, val description: String)
