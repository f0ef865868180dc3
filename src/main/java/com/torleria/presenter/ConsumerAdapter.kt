/*
 * Lets Kotlin lambdas go wherever RxJava asks for a Consumer, calling them with each value.
 */
package com.torleria.presenter

import io.reactivex.functions.Consumer

/** A Kotlin function as an RxJava consumer. */
class ConsumerAdapter<T>(private val block: (T) -> Unit) : Consumer<T> {
    override fun accept(t: T) = block(t)
}
