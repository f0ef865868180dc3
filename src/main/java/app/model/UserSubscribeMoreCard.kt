/*
 * Immutable record of a person's names, position, cell phone and email address.
 */
package app.model

data class UserSubscribeMoreCard(
    val firstName: String,
    val lastName: String,
    val position: String,
    val cellphoneNumber: String,
    val emailAddress: String
)
