/*
 * Holds one extra contact card entered in the subscription form.
 */
package ui.viewmodel

data class SubscribeMoreCardViewModel(
    val firstName: String,
    val lastName: String,
    val position: String,
    val cellPhone: String,
    val mailAddress: String
)
