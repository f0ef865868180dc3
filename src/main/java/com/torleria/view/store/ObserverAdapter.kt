package com.torleria.view.store

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Exposes a plain function as a LiveData observer, comparing equal by the wrapped function.
internal class ObserverAdapter( private val function: (Any?) -> Unit) :
Observer<Any?>,FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun onChanged(data: Any?) {
        this.function(data)
    }

    /**
     * Equality and hash follow the wrapped function, so an adapter built later around the same
     * function matches the registered observer.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*>
                && other is FunctionAdapter
                && functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
