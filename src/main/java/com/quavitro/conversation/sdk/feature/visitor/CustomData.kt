/*
 * Entries come only from fromString and fromInt, because the constructor is private. value is
 * typed Any, so readers test its type before using it.
 */
package com.quavitro.conversation.sdk.feature.visitor

import androidx.annotation.Keep

/**
 * One visitor custom data entry: a key and a String or Int value.
 */
@Keep
class CustomData private constructor(val key: String, val value: Any) {
    companion object {
        fun fromString(key: String, value: String) = CustomData(key, value)
        fun fromInt(key: String, value: Int) = CustomData(key, value)
    }
}
