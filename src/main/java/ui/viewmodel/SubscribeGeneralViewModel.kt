/*
 * Holds the general subscription form fields, each kept as a String.
 */
package ui.viewmodel

data class SubscribeGeneralViewModel(
    val siretNumber: String,
    val civility: String,
    val name: String,
    val socialName: String,
    val companyDomain: String,
    val postalAddress: String,
    val zipCode: String,
    val city: String
)
