package com.torleria.viewmodel.cart.delivery

/**
 * The delivery address as the contact step sends it back: the address's own fields, the
 * company's phone, and the contact on site with their phone.
 */
data class CartDeliveryAddressViewModel(
    val id: Int,
    val label: String,
    val country: String,
    val civility: Int,
    val lastName: String,
    val firstName: String,
    val street: String,
    val zipCode: String,
    val city: String,
    val complement: String,
    val specialMention: String,
    val companyPhoneNumber: String,
    val contactName: String,
    val contactPhone: String
)
