/*
 * Holds a named person, a postal address and longitude/latitude; every field is nullable, so
 * callers must handle any missing part.
 */
package app.model

data class WorkSiteAddress(
    val firstName: String?,
    val lastName: String?,
    val address: String?,
    val addressComplement: String?,
    val zipCode: String?,
    val city: String?,
    val longitude: Double?,
    val latitude: Double?,
)
