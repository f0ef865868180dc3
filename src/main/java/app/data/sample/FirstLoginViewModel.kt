/*
 * Holds the fields entered at first login, including the chosen store id.
 */
package app.data.sample

data class FirstLoginViewModel(
    val cardNumber: String,
    val password : String,
    val mailAddress :String,
    val mailAddressConfirm: String,
    val cellPhoneNumber : String,
    val storeId :Int,
)
