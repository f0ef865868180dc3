/*
 * Carries the subscription contact form fields, with a separate mail address confirmation entry.
 */
package ui.viewmodel

data class SubscribeContactViewModel(
    val mainPhoneNumber: String,
    val mailAddress: String,
    val mailAddressConfirm: String,
    val localPhoneNumber: String,
    val comments: String
)
