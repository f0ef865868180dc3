/*
 * Defines four button-content composables that are each shared as a single instance: a phone label
 * with a leading icon, a navigate label with a leading drawable, and two plain text labels. Each
 * one is built once by composableLambdaInstance from a fixed integer key and a lambda that takes a
 * RowScope receiver, a Composer and an int of change flags. Every lambda runs the same sequence:
 * it may skip its body; otherwise it opens a trace event when tracing is active, emits its content
 * and then closes the event.
 */
package com.torleria.view.store

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.graphics.x1_2
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.y_2
import androidx.compose.ui.unit.a0_2
import com.torleria.R
import com.torleria.designsystem.TextWithIconStart
import com.torleria.designsystem.TextWithImageResStart

internal object ComposableSingletons {

    /**
     * The integer key here is repeated as the first argument of traceEventStart below, so the two
     * must change together.
     */
    val phoneButtonContent = composableLambdaInstance(
        -1818655877,
        false
    ) { it: RowScope, c: Composer?, i: Int ->
        if ((i and 0x51) == 0x10 && c!!.skipping) {
            c!!.skipToGroupEnd()
        } else {
            // The start here and the end after the content are guarded by the same tracing check.
            // The label string is passed only to the trace.
            if (isTraceInProgress()) {
                traceEventStart(
                    -1818655877,
                    i,
                    -1,
                    "com.torleria.view.store.ComposableSingletons\$StoreUserAccessFragmentKt.lambda-1.<anonymous> (StoreUserAccessFragment.kt:304)"
                )
            }
            // The label text and its color come from resources, so this must run inside
            // composition, where stringResource and colorResource can resolve them.
            TextWithIconStart(
                text = stringResource(R.string.storeUserPhone),
                icon = v0.l0_2.a(p0.a_2.a.a()),
                color = colorResource(R.color.colorPrimary),
                iconColor = x1_2.b.a(),
                fontSize = a0_2.m(16),
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }

    val navigateIconContent = composableLambdaInstance(
        944079026,
        false
    ) { it: RowScope, c: Composer?, i: Int ->
        if ((i and 0x51) == 0x10 && c!!.skipping) {
            c!!.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    944079026,
                    i,
                    -1,
                    "com.torleria.view.store.ComposableSingletons\$StoreUserAccessFragmentKt.lambda-2.<anonymous> (StoreUserAccessFragment.kt:318)"
                )
            }
            // The drawable id is passed by position ahead of the named arguments. Unlike the phone
            // label, no text color is given.
            TextWithImageResStart(
                R.drawable.ic_near_me_primary_color_16dp,
                text = stringResource(R.string.storeUserNavigate),
                iconColor = x1_2.b.a(),
                fontSize = a0_2.m(16)
            )

            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }

    val fullDetailButtonContent = composableLambdaInstance(
        234435211,
        false
    ) { it: RowScope, c: Composer?, i: Int ->
        if ((i and 0x51) == 0x10 && c!!.skipping) {
            c!!.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    234435211,
                    i,
                    -1,
                    "com.torleria.view.store.ComposableSingletons\$StoreUserAccessFragmentKt.lambda-3.<anonymous> (StoreUserAccessFragment.kt:351)"
                )
            }
            Text(
                stringResource(R.string.storeFullDetailAccess),
                fontSize = a0_2.m(16),
                fontFamily = y_2.b.d()
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }

    val changeDetailButtonContent = composableLambdaInstance(
        1516241421,
        false
    ) { it: RowScope, c: Composer?, i: Int ->
        if ((i and 0x51) == 0x10 && c!!.skipping) {
            c!!.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    1516241421,
                    i,
                    -1,
                    "com.torleria.view.store.ComposableSingletons\$StoreUserAccessFragmentKt.lambda-4.<anonymous> (StoreUserAccessFragment.kt:373)"
                )
            }
            // This matches the full-detail label except for the primary text color.
            Text(
                stringResource(R.string.storeChangeDetail),
                color = colorResource(R.color.colorPrimary),
                fontSize = a0_2.m(16),
                fontFamily = y_2.b.d()
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
