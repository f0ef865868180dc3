/*
 * Builds a paging log message and adds the mediator load states only when they are non-null.
 */
@file:RestrictTo(RestrictTo.Scope.LIBRARY)

package paging.log

import androidx.annotation.RestrictTo
import androidx.paging.LoadStates

fun appendMediatorLoadStates(
    mediatorLoadStates: LoadStates?,
    log: () -> String
): String {
    val message = log()
    // trimMargin strips each line's indentation up to the '|'.
    return ((if (mediatorLoadStates != null) "$message|   mediatorLoadStates: $mediatorLoadStates\n" else message) + "|)").trimMargin()
}
