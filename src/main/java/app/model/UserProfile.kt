package app.model

/**
 * All contact and invoice fields are non-null; id is an Int here.
 */
data class UserProfile(
    val id: Int,
    val email: String,
    val phoneNumber: String,
    val cellPhoneNumber: String,
    val invoiceName: String,
    val invoiceAddress: String
) {
    // The names that the profile screens read the fields by: the cell phone is the one the customer edits.
    val userId: Int get() = id
    val mailAddress: String get() = email
    val cellPhone: String get() = cellPhoneNumber
    val mobileNumber: String get() = phoneNumber
    val billingName: String get() = invoiceName
    val address: String get() = invoiceAddress
}
