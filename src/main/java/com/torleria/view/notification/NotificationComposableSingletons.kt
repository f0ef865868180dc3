/*
 * Keeps one composable lambda that draws the design-system swipe-to-delete background in a row
 * slot. Callers reuse the same object on every recomposition instead of building a new lambda each
 * time.
 */
package com.torleria.view.notification

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.torleria.designsystem.DesignSystemKt

internal object NotificationComposableSingletons {
    // Content of the SwipeToDismiss background slot
    val historicContent: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
        -1461192171,
        false
    ) { _: RowScope, composer: Composer, changed: Int ->
        if ((changed and 81) != 16 || !composer.skipping) {
            // Trace markers are sent only while a composition trace is being recorded, and each
            // start must be paired with the end below.
            if (isTraceInProgress()) {
                traceEventStart(
                    -1461192171,
                    changed,
                    -1,
                    "com.torleria.view.notification.ComposableSingletons\$NotificationHistoricFragmentKt.lambda-1.<anonymous> (NotificationHistoricFragment.kt:215)"
                )
            }

            // Passing 0 as the changed flags means no parameter state is forwarded.
            DesignSystemKt.SwipeToDeleteBackground(composer, 0)

            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Reached when the changed bits report no change and the composer allows skipping, so
            // the output from the previous composition is kept.
            composer.skipToGroupEnd()
        }
    } as Function3<RowScope, Composer, Int, Unit>
}
