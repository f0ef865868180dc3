/*
 * Wraps a reflected Composable method and invokes it by building the full argument list. Caller
 * values come first, then the Composer, then the changed flags and default bitmasks, with their
 * counts taken from ComposableParameters. The getters trim the method's parameters to those before
 * the composer index. Equality and hashing use only the Method, so wrappers that differ only in
 * parameters compare equal.
 */
package app.reflect

import androidx.compose.runtime.Composer
import java.lang.reflect.Method
import java.lang.reflect.Parameter

public class ComposableMethod(
    public val method: Method,
    private val parameters: ComposableParameters
) {
    public fun getComposerIndex(): Int = parameters.composerIndex()

    public fun getParameterTypes(): Array<Class<*>> =
        method.parameterTypes.copyOfRange(0, getComposerIndex())

    public fun getParameters(): Array<Parameter> =
        method.parameters.copyOfRange(0, getComposerIndex())

    /**
     * Invoke a Composable function through reflection.
     */
    public fun invokeComposable(composer: Composer, instance: Any?, vararg arguments: Any?): Any? {
        val valueParams = parameters.valueCount()
        val changedParams = parameters.changedCount()
        val defaultParams = parameters.defaultCount()
        val paramCount = method.parameterTypes.size
        val composerIndex = valueParams
        val changedStartIndex = composerIndex + 1
        val changedEndIndex = changedStartIndex + changedParams

        // Each default mask covers up to 31 value parameters; a set bit marks a missing argument
        val defaultValues = (0 until defaultParams).map {
            // Mask k covers value indices 31k through 31k+30. For example, three value params with
            // arguments ("a", null) give bits 0,1,1 and mask 6, because null and absent arguments
            // both mark the slot as defaulted.
            val default = (it * 31)
            val end = minOf(default + 31, valueParams)
            val range = default until end
            range.map { index ->
                if (index < arguments.size && arguments[index] != null) {
                    0
                } else {
                    1
                }
            }
                .foldIndexed(0) { index, acc, i -> acc or (i shl index) }
        }

        val methodArguments = Array(paramCount) { param ->
            when (param) {
                in 0..valueParams - 1 -> {
                    if (param in arguments.indices) {
                        arguments[param]
                    } else {
                        // Absent trailing arguments get a filler value from defaultInScalarClass;
                        // the mask built above tells the method to use its own default there.
                        method.parameterTypes[param].defaultInScalarClass()
                    }
                }

                composerIndex -> {
                    composer
                }

                changedStartIndex, in
                (changedStartIndex + 1) until changedEndIndex -> {
                    // Each changed flag is passed as 0.
                    0
                }

                in changedEndIndex until paramCount -> {
                    defaultValues[param - changedEndIndex]
                }

                else -> {
                    error("Unexpected index")
                }
            }
        }
        return method.invoke(instance, *methodArguments)
    }

    override fun equals(
        other: Any?
    ): Boolean = other is ComposableMethod && method == other.method

    override fun hashCode(): Int = method.hashCode()
}
