/*
 * Immutable subscription form data holding company, owner, contact and address fields as plain
 * strings, plus an optional comment and up to three optional extra cards. Equality, hashing and
 * copy come from the data class over all seventeen fields.
 */
package app.model

data class SubscribeUser(val siretNumber: String, val ownerName: String,
                         val civility: String, val companyName: String,
                         val domain: String, val address: String,
                         val zipCode: String, val city: String,
                         val cellphoneNumber: String, val phoneNumber: String,
                         val emailAddress: String, val knowledge: String,
                         val storeId: String, val comment: String?,
                         val moreCardOne: UserSubscribeMoreCard?, val moreCardTwo: UserSubscribeMoreCard?,
                         val moreCardThree: UserSubscribeMoreCard?) {

    override fun toString(): String {
        // A missing comment or extra card prints as the text null.
        return "SubscribeUser(siretNumber=$siretNumber, ownerName=$ownerName, civility=$civility, companyName=$companyName, domain=$domain, address=$address, zipCode=$zipCode, city=$city, cellphoneNumber=$cellphoneNumber, phoneNumber=$phoneNumber, emailAddress=$emailAddress, knowledge=$knowledge, storeId=$storeId, comment=$comment, moreCardOne=$moreCardOne, moreCardTwo=$moreCardTwo, moreCardThree=$moreCardThree)"
    }

}
