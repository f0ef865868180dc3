package com.torleria.viewmodel.info

/** The customer's profile as the account screens show it: contact details, invoice name and address. */
data class UserProfileViewModel(
    val userId: Int,
    val email: String,
    val cellPhone: String,
    val internalPhone: String,
    val cac: String,
    val conciergeCode: String,
    val address: String
)
