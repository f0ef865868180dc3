@file:RestrictTo(RestrictTo.Scope.LIBRARY)

package paging.log

import androidx.annotation.RestrictTo
import androidx.paging.x0_2

/**
 * Null states add no line; trimMargin strips each line up to its "|".
 */
fun appendMediatorLoadStates(
    mediatorLoadStates: x0_2?,
    log: () -> String
): String {
    val message = log()
    return ((if (mediatorLoadStates != null) "$message|   mediatorLoadStates: $mediatorLoadStates\n" else message) + "|)").trimMargin()
}
