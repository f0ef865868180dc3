/*
 * A single shared function object that does nothing when invoked.
 */
package com.quavitro.conversation.sdk

object UnitFunction : () -> Unit {
    override fun invoke() {}
}
