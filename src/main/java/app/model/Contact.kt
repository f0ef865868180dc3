/*
 * Pairs a name with a phone number, and equality compares both fields.
 */
package app.model

data class Contact(val name: String,val phoneNumber: String)
