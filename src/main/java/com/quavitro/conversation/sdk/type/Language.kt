/*
 * fr is the only language declared; its name equals its raw value.
 */
package com.quavitro.conversation.sdk.type

/**
 * GraphQL enum `Language`; values are written by their raw value.
 */
enum class Language(val rawValue: String) {
    fr("fr"),
}
