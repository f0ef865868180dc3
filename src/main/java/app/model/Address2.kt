/*
 * Holds one address record: recipient name and civility code, postal lines, optional phone and
 * site-contact fields, and nullable creation and update timestamps.
 */
package app.model

/**
 * Since createdAt and updatedAt are var and part of the constructor, the generated equals and
 * hashCode change when they are reassigned.
 */
data class Address2(
    val id: Int,
    val label: String,
    val civility: Int,
    val firstName: String,
    val lastName: String,
    val address: String,
    val city: String,
    val zipCode: String,
    val addressComplement: String,
    val addressSpecialMention: String,
    val comment: String,
    val country: String,
    val companyPhoneNumber: String?,
    val buildingSiteContact: String?,
    val buildingSiteContactPhoneNumber: String?,
    var createdAt: Long?,
    var updatedAt: Long?,
) {
    /**
     * Lists all seventeen fields in declaration order under an AddressUpdate prefix, printing null
     * optionals as null.
     */
    override fun toString(): String {
        return "AddressUpdate(id=$id, label=$label, civility=$civility, firstName=$firstName, lastName=$lastName, address=$address, " +
                "city=$city, zipCode=$zipCode, addressComplement=$addressComplement, addressSpecialMention=$addressSpecialMention, " +
                "comment=$comment, country=$country, companyPhoneNumber=$companyPhoneNumber, buildingSiteContact=$buildingSiteContact, " +
                "buildingSiteContactPhoneNumber=$buildingSiteContactPhoneNumber, createdAt=$createdAt, updatedAt=$updatedAt)"
    }
}
