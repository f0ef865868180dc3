/*
 * Builds an HTTP Basic Authorization header value from card number and password.
 */
package com.torleria.data.utils

import okhttp3.Credentials

fun basicAuth(cardNumber: String, password: String): String {
    return Credentials.basic(cardNumber, password)
}
