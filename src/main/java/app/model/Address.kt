/*
 * Data record of one postal address, with recipient name, free-text notes, map coordinates and a
 * default flag.
 */
package app.model

/**
 * Only createdAt and updatedAt can be reassigned, and both may be null.
 */
data class Address (
  val id: Int,
  val label: String,
  val civility: Int,
  val firstName: String,
  val lastName: String,
  val address: String,
  val city: String,
  val zipCode: String,
  val country: String,
  val longitude: Double,
  val latitude: Double,
  val isDefault: Boolean,
  val addressComplement: String,
  val addressSpecialMention: String,
  val comment: String,
  var createdAt: Long?,
  var updatedAt: Long?

)
