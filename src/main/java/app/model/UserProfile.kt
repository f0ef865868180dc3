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
)
