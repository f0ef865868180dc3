/*
 * Immutable card record where only slugIdentifier may be null.
 */
package app.model

data class WelneRelCard(
    val slugIdentifier: String?,
    val description: String,
    val title: String,
    val imageUrl: String
)
