/*
 * Checks form input, mostly with containsMatchIn. A pattern without full anchors therefore accepts
 * any string that contains a matching run. For example, a word-bounded number inside longer text
 * passes. isPhoneNumber combines the mobile and landline checks, and isValidSiret runs a digit
 * checksum.
 */
package com.torleria.view.utils

/**
 * Exact match against a fixed list.
 */
fun isTestPhoneNumber(phoneNumber: String): Boolean =
    phoneNumber in listOf("0606060606", "0000000000", "0123456789", "0707070707")

/**
 * Checks length only, not whether the characters are digits.
 */
fun hasThirteenDigits(cardNumber: String) = cardNumber.length == 13

/**
 * Needs "20" followed by 11 digits, such as "2012345678901".
 */
fun isCardNumber(cardNumber: String) = Regex("\\b20[0-9]{11}\\b").containsMatchIn(cardNumber)

/**
 * A "0033" or "0" prefix, then 6 or 7, then eight digits, such as "0612345678".
 */
fun isMobilePhone(phoneNumber: String) =
    Regex(pattern = "\\b(?:0033|0)[6,7]\\d{8}\\b").containsMatchIn(phoneNumber)

/**
 * Only the end is anchored, so text before the # is allowed; "#abc" and "#A1B2C3" both pass.
 */
fun isHexColor(colorNeedToBeChecked: String): Boolean =
    Regex(pattern = "#([a-fA-F0-9]{6}|[a-fA-F0-9]{3})\$").containsMatchIn(colorNeedToBeChecked)

/**
 * Inclusive limit, and an empty comment passes.
 */
fun isCommentLengthValid(comments: String): Boolean =
    comments.length <= 100

fun isLandlinePhone(phoneNumber: String) =
    Regex(pattern = "\\b(?:0033|0)[1-5,9]\\d{8}\\b").containsMatchIn(phoneNumber)

fun isEmail(mail: String): Boolean =
    Regex(pattern = "[a-zA-Z0-9._%\\-+]{1,256}@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+").containsMatchIn(mail)

fun isName(name: String): Boolean =
    Regex(pattern = "\\b[a-zA-Zàáâäãåąčćęèéêëėįìíîïłńòóôöõøùúûüų" +
            "ūÿýżźñçšžÀÁÂÄÃÅĄĆČĖĘÈÉÊËÌÍÎÏĮŁŃ" +
            "ÒÓÔÖÕØÙÚÛÜŲŪŸÝŻŹÑßÇŒÆŠŽ∂ð ,.'-]+\\b").containsMatchIn(name)

/**
 * Fully anchored, so the empty string fails.
 */
fun hasNoWhitespace(text: String): Boolean =
    Regex(pattern = "^\\S+\$").containsMatchIn(text)

fun containsDigit(text: String): Boolean =
    Regex(pattern = ".*\\d+.*").containsMatchIn(text)

fun containsLowercase(text: String): Boolean =
    Regex(pattern = ".*[a-z]+.*").containsMatchIn(text)

fun containsUppercase(text: String): Boolean =
    Regex(pattern = ".*[A-Z]+.*").containsMatchIn(text)

/**
 * The lookaheads need a lowercase letter, an uppercase letter and a digit within a run of at least
 * eight allowed characters.
 */
fun isStrongPassword(password: String): Boolean =
    Regex(pattern = "\\b(?=.*[a-z])(?=.*[A-Z])(?=.*\\d)[A-Za-z\\d@!%*#?&]{8,}\\b").containsMatchIn(
        password
    )

fun isPhoneNumber(phoneNumber: String): Boolean {
    return isMobilePhone(phoneNumber) || isLandlinePhone(phoneNumber)
}

// Luhn checksum: digits at even indexes are doubled.
fun isValidSiret(siret: String): Boolean {
    var sumToValidate = 0

    siret.forEachIndexed { index, nb ->
        nb.toString().toIntOrNull() ?: return false
        var newVal =
            if (index % 2 == 0) {
                nb.toString().toInt() * 2
            } else {
                nb.toString().toInt()
            }

        // A doubled 7 gives 14, which becomes 5.
        if (newVal > 9) {
            newVal -= 9
        }

        sumToValidate += newVal
    }

    // An empty string sums to 0, so the emptiness check rejects it.
    return (sumToValidate % 10 == 0) && siret.isNotEmpty()
}

/**
 * Two digits or "2A"/"2B", then three digits, with an optional "F-"; for example "75001" or
 * "2A004".
 */
fun isZipCode(zipCode: String) =
    Regex("\\b(F-)?((2[A|B])|[0-9]{2})[0-9]{3}\\b").containsMatchIn(zipCode)

/**
 * Not anchored, so "hello World" also returns true.
 */
fun String.startsWithCapital(): Boolean =
    Regex("[A-Z][a-z].*").containsMatchIn(this)
