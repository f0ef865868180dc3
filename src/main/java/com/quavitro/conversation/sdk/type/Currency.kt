/*
 * EUR is the only currency declared; any other currency needs a new constant.
 */
package com.quavitro.conversation.sdk.type

/**
 * GraphQL enum `Currency`; values are written by their raw value.
 */
enum class Currency(val rawValue: String) {
    EUR("EUR"),
}
