/*
 * Top-level function that builds a StoreUserHome from a user and opening status.
 */
package app.model

fun create(storeUser: StoreUser, storeUserHomeOpeningInfo: StoreHoursStatus) : StoreUserHome {
    return StoreUserHome(storeUser, storeUserHomeOpeningInfo)
}
