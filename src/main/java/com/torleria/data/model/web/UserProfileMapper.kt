package com.torleria.data.model.web

import app.model.User

private const val MANAGER_ROLE = "GERANT"

fun toUserProfile(userInformation: UserInformationApi): User {
    return User(
        uuid = userInformation.uid,
        userName = userInformation.lastName + " " + userInformation.firstName,
        city = userInformation.city,
        address = userInformation.address,
        postalCode = userInformation.zipCode,
        organisationCode = userInformation.companyName,
        storeId = userInformation.storeUid,
        isManager = true
    )
}
