/*
 * Maps the account information payload into the app's User.
 */
package com.torleria.data.model.web

import app.model.User

private const val MANAGER_ROLE = "GERANT"

/**
 * The name puts the last name first with one space, and every profile built here has isGuest set
 * to false.
 */
fun toUserProfile(userInformation: UserInformationApi): User {
    return User(
        id = userInformation.uid,
        name = userInformation.lastName + " " + userInformation.firstName,
        city = userInformation.city,
        address = userInformation.address,
        zipCode = userInformation.zipCode,
        companyName = userInformation.companyName,
        storeId = userInformation.storeUid,
        isGuest = false
    )
}
