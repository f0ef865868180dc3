/*
 * Carries card number, password, mail, phone and store id together.
 */
package app.model

data class FirstLogin(val cardNumber: String, val password: String, val mail: String, val cellPhone: String , val storeId: String)
