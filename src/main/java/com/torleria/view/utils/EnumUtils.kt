/*
 * Looks up an enum constant by ordinal, giving null when the ordinal is out of range.
 */
package com.torleria.view.utils

inline fun <reified T : Enum<T>> enumOrNull(value: Int): T? =
    enumValues<T>().getOrNull(value)
