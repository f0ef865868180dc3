/*
 * Map extension helpers that delegate to the Java map methods by casting the receiver.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package mapext

import kotlin.SinceKotlin

@SinceKotlin("1.2") @kotlin.internal.InlineOnly public inline fun <K, V> Map<out K, V>.getOrDefaultCompat(key: K, defaultValue: V): V { return (this as java.util.Map<K,V>).getOrDefault(key, defaultValue) }

/**
 * Removes the key only while it still maps to the given value, and returns whether an entry was
 * removed.
 */
@SinceKotlin("1.2") @kotlin.internal.InlineOnly public inline fun <K, V> Map<out K, V>.removeEntry(key: K, value: V): Boolean { return (this as MutableMap<K, V>).remove(key, value) }
