/*
 * Holds one user's address details, store id and guest flag.
 */
package app.model

data class User(
    val id: Int,
    val name: String,
    val city: String,
    val address: String,
    val zipCode: String,
    val companyName: String,
    val storeId: Int,
    val isGuest: Boolean
)
