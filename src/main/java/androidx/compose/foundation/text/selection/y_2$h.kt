/*
 * Adapts a supplier of f_2 into an n_2 whose a() returns that object's A() value.
 */
package androidx.compose.foundation.text.selection

import f1.f_2
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionAdapter

internal class `y_2$h`(
    private val supplier: Function0<f_2>
) : n_2, FunctionAdapter {

    /**
     * The supplier is invoked on every call, so nothing is cached.
     */
    override fun a(): Long = supplier.invoke().A()

    override val functionDelegate: Function<*>
        get() = supplier

    /**
     * Equality depends only on the wrapped supplier, matching hashCode.
     */
    override fun equals(other: Any?): Boolean {
        return other is n_2 &&
            other is FunctionAdapter &&
            functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int = functionDelegate.hashCode()
}
