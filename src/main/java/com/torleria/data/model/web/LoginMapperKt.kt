/*
 * Wraps a login request's customer uid value in a UserUniqueId.
 */
package com.torleria.data.model.web

import app.model.UserUniqueId

fun toLoginRequest(loginAPI: LoginRequest): UserUniqueId {
    return UserUniqueId(loginAPI.customerUidValue)
}
